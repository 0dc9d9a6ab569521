#!/usr/bin/env bash
# Runs one test class with Maven in a private copy of the tree, leaving out the sources that do not
# compile yet (so several developers can try tests at once; give each a PORT for the stand-in server).
# Usage: [PORT=8090] build/try.sh TestClass[#method]
set -euo pipefail
src=$(cd "$(dirname "$0")/.." && pwd)
dst=/tmp/try-$(basename "$src")-$(echo "$1" | tr -c 'A-Za-z0-9\n' _)
mkdir -p "$dst"
rsync -a --delete --exclude .git --exclude target/surefire-reports --exclude target/test-classes "$src"/ "$dst"/
cd "$dst"
[ -z "${PORT:-}" ] || sed -i "s#127.0.0.1:8089#127.0.0.1:$PORT#" src/main/AndroidManifest.xml
[ -f target/test-cp.txt ] || mvn -q -o dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -DincludeScope=test >/dev/null
python3 build/exclude.py >/dev/null 2>exclude.log || { cat exclude.log; exit 1; }
mvn -o -q -B test -Dtest="$1" -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | tail -80
