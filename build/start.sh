#!/usr/bin/env bash
# Starts the replacement server from stubs/ on 127.0.0.1:8765, then the app's launcher activity under Robolectric,
# which saves a screenshot of the first screen to target/screenshots/start.png. The server's log (every request and
# every sent verification code) is target/stub-server.log; the server is stopped when the app run ends.
set -e
cd "$(dirname "$0")/.."
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >/dev/null
mkdir -p target
java -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" gameboxserver.GameBoxServer 8765 stubs/data.json \
  > target/stub-server.out 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do
  (echo > /dev/tcp/127.0.0.1/8765) 2>/dev/null && break
  sleep 0.2
done
mvn -B -q surefire:test -Dtest=StartTest -Dgamebox.baseUrl=http://127.0.0.1:8765/ -Dgamebox.externalServer=true -Dsurefire.failIfNoSpecifiedTests=false
echo "screenshot: target/screenshots/start.png; server log: target/stub-server.log"
