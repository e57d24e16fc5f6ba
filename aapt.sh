#!/bin/bash
# Compiles the app's and the libraries' resources with aapt, generating R classes and the resource APK for Robolectric.
set -e
t=target
res=() pkgs=()
for f in $t/aar/*.aar; do mkdir -p "${f%.aar}" && unzip -qo "$f" -d "${f%.aar}"; done
# aapt (v1) lacks aapt2's <id name="x"/> shorthand
sed -i 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g' $t/aar/*/res/values/values.xml
for d in $t/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -f "$d/classes.jar" ] && (mkdir -p $t/classes && cd $t/classes && unzip -qo "../../$d/classes.jar")
done
mkdir -p $t/generated-sources/r
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ -A src/main/assets
