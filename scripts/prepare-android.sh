#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies onto the class path and
# links the Android resources with Debian's aapt, so that R classes, resources.apk and Robolectric's
# test_config.properties exist. Usage: prepare-android.sh <project dir> <target dir>
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# the Java/Kotlin source root: src/main/java, hard-linked, but for kotlin/ (a copy of a kotlin-stdlib
# class that stays out of compilation)
rm -rf "$target/main-java"
mkdir -p "$target/main-java"
for dir in "$base"/src/main/java/*/; do
  [ "$(basename "$dir")" = kotlin ] || cp -al "$dir" "$target/main-java/"
done

res_args=(-S "$base/src/main/res")
packages=com.obvadex.library.common

# $1 = file listing AAR paths (':'-separated), $2 = directory that receives their classes
unpack() {
  [ -s "$1" ] || return 0
  local aar name dir jar
  for aar in $(tr ':' ' ' < "$1"); do
    name=$(basename "$aar" .aar)
    dir=$aars/$name
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir"
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      # aapt v1 reads no aapt2 shorthand <id name="x"/> in values files
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -print0 |
          xargs -0 -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
      fi
      touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$2"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
      packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
  done
  rm -f "$2/META-INF/MANIFEST.MF" "$2/module-info.class"
}

unpack "$target/aar-runtime.txt" "$target/classes"
# test-only AARs (those not already on the runtime list)
if [ -s "$target/aar-test.txt" ]; then
  tr ':' '\n' < "$target/aar-test.txt" | grep -vxF -f <(tr ':' '\n' < "$target/aar-runtime.txt") |
    paste -sd: > "$target/aar-test-only.txt" || true
  unpack "$target/aar-test-only.txt" "$target/test-classes"
fi

aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" "${res_args[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$packages" \
  -F "$target/resources.apk"

app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
mkdir -p "$target/test-classes/com/android/tools" "$target/assets"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_merged_assets=$target/assets
android_resource_apk=$target/resources.apk
android_custom_package=$app_package
EOF
