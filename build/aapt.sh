#!/usr/bin/env bash
# Links the app's resources with the libraries' (Debian's aapt 1 against the API 29 framework-res.apk):
# writes every R class (the app's, the other names the code imports, each library's) and the resource
# package app.ap_ with the test_config.properties that hands it to Robolectric.
# Usage: aapt.sh AAR_RES_DIR TARGET_DIR
set -euo pipefail
aarres=$1; target=$2
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
args=(-S "$root/src/main/res")
packages=com.pi.pilot.go:com.pi.share.kuaishou:app.scanner:com.pi.piandroiddecoder:com.pi.piandroidaudiorender
for lib in "$aarres"/*/; do
  args+=(-S "$lib/res")
  packages+=":$(cat "$lib/package")"
done
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" "${args[@]}" \
  -A "$root/src/main/assets" \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/app.ap_"
config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.pi.pi8895
PROPS
