#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars/<scope>/, puts their classes on the
# class path (target/classes, or target/test-classes for test scope), and compiles the
# app's res with every AAR's res through aapt: R.java for all packages + a resource apk.
set -euo pipefail
T=target FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res=() pkgs=()
for aar in $T/aars/*/*.aar; do
  d=$T/aar/$(basename "$aar" .aar) out=$T/classes
  [ "$(basename "$(dirname "$aar")")" = test ] && out=$T/test-classes
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi; done
  if [ $out = $T/test-classes ]; then continue; fi
  if [ -n "$(ls -A "$d"/res 2>/dev/null)" ]; then res+=(-S "$d"/res); fi
  # an R class only for libraries that have R symbols (R.txt), as the Android Gradle plugin does
  if [ -s "$d"/R.txt ]; then pkgs+=("$(grep -m1 -o 'package="[^"]*"' "$d"/AndroidManifest.xml | cut -d'"' -f2)"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  $([ -d src/main/assets ] && echo -A src/main/assets) -J $T/generated-sources/r -F $T/app.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.alrefen.weather
PROPS
