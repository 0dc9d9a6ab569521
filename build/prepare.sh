#!/usr/bin/env bash
# Unpacks the AAR dependencies listed in target/aars.txt into target/<group_artifact-version>/, puts their
# classes.jar and libs/*.jar into target/classes, and runs aapt to make R and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
repo=$(cd ~/.m2/repository && pwd)
mkdir -p target/classes target/test-classes target/generated-sources/r
res_args=(); pkgs=com.tortenor.applibrary
for aar in $(tr ':' '\n' < target/aars.txt); do
  rel=${aar#"$repo"/}; dir=$(dirname "$rel"); ver=$(basename "$dir"); art=$(basename "$(dirname "$dir")")
  grp=$(dirname "$(dirname "$dir")" | tr / .)
  out=target/${grp}_${art}-${ver}
  if [ ! -d "$out" ]; then
    unzip -qo "$aar" -d "$out"
    for j in "$out"/classes.jar "$out"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d target/classes && unzip -qo "$j" -d target/aar-classes
    done
  fi
  pkg=$(grep -o 'package="[^"]*"' "$out/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
  # androidx.core's res repeats support-compat's attributes: its package gets an R, its res is left out
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ] && [ "$grp" != androidx.core ]; then res_args+=(-S "$out/res"); fi
done
# AARs that only the tests use (Robolectric's androidx.test): their classes go to target/test-classes
for aar in $(tr ':' '\n' < target/test-aars.txt 2>/dev/null); do
  grep -q "$aar" target/aars.txt && continue
  unzip -p "$aar" classes.jar > target/test-aar.jar && unzip -qo target/test-aar.jar -d target/test-classes
done
rm -rf target/test-aar.jar target/*classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$pkgs" -F target/resources.ap_
