#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes into the class output, res/ for aapt; Robolectric's
# own AARs into the test class output), then has
# Debian's aapt make R for the app and each library, and the resource package that Robolectric loads.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/classes/com/android/tools" "$out/generated-sources/r" "$out/aar-res"
res=(-S "$root/src/main/res")
pkgs=()
for aar in "$out"/aar/*.aar; do
  dir="$out/aar-res/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d "$out/classes"
  fi
  [ ! -d "$dir/res" ] || res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
for aar in "$out"/aar-test/*.aar; do
  unzip -qo "$aar" classes.jar -d "$out/aar-test/$(basename "$aar" .aar)"
  unzip -qo "$out/aar-test/$(basename "$aar" .aar)/classes.jar" -d "$out/test-classes"
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=camera.translate.lang
PROPS
