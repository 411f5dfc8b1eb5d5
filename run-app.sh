#!/bin/bash
# Starts the app: the menu API stand-in on loopback, then the launcher activity under Robolectric
# (see src/test/java/com/zenlara/AppStart.java). Prints the path of the PNG of each screen reached.
cd "$(dirname "$0")"
PORT=${PORT:-8765}
mkdir -p target
java stubs/menuapi/MenuApiServer.java "$PORT" &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
for i in $(seq 1 50); do
	(exec 3<>/dev/tcp/127.0.0.1/"$PORT") 2>/dev/null && break
	sleep 0.2
done
mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
	-DlinkAPI="http://127.0.0.1:$PORT/api/parsejson" > target/run-app.log 2>&1
STATUS=$?
grep -ao 'screen: .*\.png' target/run-app.log
[ $STATUS -eq 0 ] || { tail -40 target/run-app.log; exit $STATUS; }
