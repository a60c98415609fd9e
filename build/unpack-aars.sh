#!/usr/bin/env bash
# Takes each AAR apart: classes.jar and libs/*.jar into one classes folder, res/ and the library's
# package name into aar-res/<name>/ for the app's aapt step.
# Usage: unpack-aars.sh AAR_DIR CLASSES_DIR RES_DIR
set -euo pipefail
aars=$1; classes=$2; res=$3
rm -rf "$res"; mkdir -p "$classes" "$res"
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  tmp=$(mktemp -d)
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' > /dev/null
  done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    mkdir -p "$res/$name"
    cp -r "$tmp/res" "$res/$name/res"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -n 1 > "$res/$name/package"
    # aapt 1 refuses a format on a redeclared android: attribute (constraintlayout's values.xml)
    # and reads ids only as <item type="id"> (lifecycle, savedstate).
    if [ -f "$res/$name/res/values/values.xml" ]; then
      sed -i -E -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/' \
        -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/' \
        -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/' "$res/$name/res/values/values.xml"
    fi
  fi
  rm -rf "$tmp"
done
