#!/bin/sh
# Puts the AARs' classes on the class path; makes R and the resource apk from their res.
set -e
rm -rf target/aar; mkdir -p target/aar target/classes target/r
S=""; P=""
for a in target/aars/*.aar; do
  d=target/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  if [ -d "$d/res" ]; then
    # aapt 10 rejects the <id name="..."/> shorthand
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; s/<\/id>/<\/item>/g' {} +
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S --extra-packages "${P#:}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.apk
