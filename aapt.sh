#!/bin/bash
# Unpacks each AAR's classes into target/classes; aapt makes R and the resource APK Robolectric reads.
set -e
cd target && rm -rf x r && mkdir -p x r classes/com/android/tools
res=() pkgs=()
for a in aar/*.aar; do
  d=x/$(basename "$a" .aar); unzip -qo "$a" -d "$d"; unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$d/res")
  fi
done
m=$PWD/../src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M "$m" -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J r -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.vr9.cv62.tvl\n' \
  "$PWD/resources.ap_" "$m" > classes/com/android/tools/test_config.properties
