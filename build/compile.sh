#!/usr/bin/env bash
# Compiles the whole tree offline, one build at a time (several people share the machine); output to $1.
cd "$(dirname "$0")/.." || exit 1
log="${1:-/tmp/compile.log}"
flock /tmp/gamebox-build.lock mvn -o -q -B compile > "$log" 2>&1
status=$?
grep -E "^(e: |\[ERROR\] /)" "$log" | sort -u | wc -l | xargs echo "compile errors:"
exit $status
