#!/usr/bin/env bash
# javac over the given Java files against the build's class path (R included), without the Kotlin classes that
# are not compiled yet: for reading the Java errors of a few files while Kotlin still fails.
cd "$(dirname "$0")/.." || exit 1
[ -f target/classpath.txt ] || flock /tmp/gamebox-build.lock mvn -o -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >/dev/null
cp="target/classes:$(cat target/classpath.txt)"
mkdir -p /tmp/javac-check
javac -nowarn -proc:none -encoding UTF-8 -d /tmp/javac-check -cp "$cp" -sourcepath src/main/java:target/generated-sources/r "$@" 2>&1 | grep -v "^Note:"
