#!/usr/bin/env bash
# Unpacks the AAR libraries (classes into target/classes, res per library) and runs Debian's aapt
# over our resources and theirs: R classes for every package, target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes/com/android/tools" "$T/aar-res" "$T/generated-sources/r"
packages="com.netease.nim.yunduo:com.galsalor.lib_author:com.galsalor.lib_details:com.galsalor.lib_news"
packages="$packages:com.galsalor.lib_shared:com.galsalor.lib_common:com.galsalor.res_author"
packages="$packages:com.galsalor.res_details:com.galsalor.res_news"
resdirs=()
# Leftovers of older builds: versioned copies, and unpacked libraries that are no longer dependencies.
rm -f "$T"/aars/*-[0-9]*.aar
for dir in "$T"/aar-res/*; do
  if [ -d "$dir" ] && [ ! -f "$T/aars/$(basename "$dir").aar" ]; then rm -rf "$dir"; fi
done
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-res/$name"
  sum=$(cksum < "$aar")
  if [ "$(cat "$dir/.sum" 2>/dev/null)" != "$sum" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && echo "$sum" > "$dir/.sum"
    unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    # This aapt is older than the libraries: old id syntax, and no attributes newer than its framework.
    find "$dir/res" -name 'values*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} + 2>/dev/null || true
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes"; fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    packages="$packages:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$packages" -F "$T/resources.ap_"
abs=$(pwd)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$abs/$T/resources.ap_" \
  "$abs/src/main/AndroidManifest.xml" > "$T/classes/com/android/tools/test_config.properties"
