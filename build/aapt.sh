#!/usr/bin/env bash
# Links the app's resources with the libraries' (Debian's aapt2 against the API 29 framework-res.apk):
# writes every R class (the app's, the other names the code imports, each library's) and the resource
# package app.ap_ with the test_config.properties that hands it to Robolectric. aapt2, not aapt 1,
# so that res/values/public.xml can keep the numeric ids the code writes (an attr at type 0x03).
# Usage: aapt.sh AAR_RES_DIR TARGET_DIR
set -euo pipefail
aarres=$1; target=$2
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
flat="$target/aapt2"; rm -rf "$flat"; mkdir -p "$flat"
packages=com.pi.pilot.go:com.pi.share.kuaishou:app.scanner:com.pi.piandroiddecoder:com.pi.piandroidaudiorender
overlays=()
for lib in "$aarres"/*/; do
  name=$(basename "$lib")
  aapt2 compile --dir "$lib/res" -o "$flat/$name.zip"
  overlays+=(-R "$flat/$name.zip")
  packages+=":$(cat "$lib/package")"
done
aapt2 compile --dir "$root/src/main/res" -o "$flat/app.zip"
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt2 link -o "$target/app.ap_" -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
  -A "$root/src/main/assets" --auto-add-overlay "${overlays[@]}" -R "$flat/app.zip" \
  --extra-packages "$packages" --java "$target/generated-sources/r"
config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.pi.pi8895
PROPS
