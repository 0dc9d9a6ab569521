#!/usr/bin/env bash
# Developer check without Maven (several people can run it at once): makes R into its own folder and
# compiles every main source (src/main/java + stubs) with javac, printing the errors of the files whose
# path contains one of the given words (all errors when none is given). Usage: build/check.sh [word...]
set -uo pipefail
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || { echo "run: mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt -DincludeScope=compile"; exit 2; }
w=$(mktemp -d /tmp/check.XXXX); trap 'rm -rf "$w"' EXIT
res_args=(); for d in target/*/res; do case "$d" in target/androidx.core_*) continue;; esac; [ -n "$(ls -A "$d" 2>/dev/null)" ] && res_args+=(-S "$d"); done
pkgs=com.tortenor.applibrary; for m in target/*/AndroidManifest.xml; do p=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2); [ -n "$p" ] && pkgs="$pkgs:$p"; done
mkdir -p "$w/r" "$w/out"
if ! aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$w/r" --extra-packages "$pkgs" > "$w/aapt.log" 2>&1; then
  echo "AAPT FAILED:"; cat "$w/aapt.log"; exit 1; fi
find src/main/java stubs "$w/r" -name '*.java' > "$w/files"
javac --release 8 -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -XDshould-stop.ifError=FLOW -d "$w/out" -cp "target/aar-classes:$(cat target/cp.txt)" @"$w/files" > "$w/log" 2>&1
python3 - "$w/log" "$@" <<'PY'
import sys,re
lines=open(sys.argv[1],encoding='utf-8',errors='replace').read().split('\n'); words=sys.argv[2:]
out=[];keep=False;n=0;files=set()
for l in lines:
    m=re.match(r'^(\S+\.java):\d+: error:',l)
    if m:
        keep=(not words) or any(w in m.group(1) for w in words)
        if keep: n+=1; files.add(m.group(1))
    elif re.match(r'^\d+ errors?$',l) or l.startswith('Note:'): keep=False
    if keep: out.append(l)
print('\n'.join(out)); print('%d errors in %d files (filter: %s)'%(n,len(files),' '.join(words) or 'all'))
PY
