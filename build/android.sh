#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, compiles src/main/res with the AARs' res through Debian's aapt into the R sources
# and target/resources.ap_, puts the AARs' classes on the class path, and writes the file through
# which Robolectric finds the manifest and the resources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target

# explode DIR: each DIR/name.aar into DIR/x/name
explode() {
  local f d
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$1/x/$(basename "$f" .aar)"
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # aapt refuses <id name="x"/> in values XML; <item type="id"> says the same.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
  done
}
# classes DIR OUT: the classes of every unpacked AAR in DIR (classes.jar and libs/*.jar) into OUT
classes() {
  local j
  mkdir -p "$2"
  for j in "$1"/x/*/classes.jar "$1"/x/*/libs/*.jar; do
    [ -e "$j" ] && unzip -q -o "$j" -d "$2"
  done
  return 0
}

explode $t/aar/main
explode $t/aar/test
# The test AARs that the app doesn't have already (androidx.test for Robolectric).
for f in $t/aar/main/*.aar; do rm -f "$t/aar/test/$(basename "$f")"; rm -rf "$t/aar/test/x/$(basename "$f" .aar)"; done
classes $t/aar/main $t/classes
classes $t/aar/test $t/test-classes

res=(-S src/main/res)
pkgs=()
for d in $t/aar/main/x/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
rm -rf $t/generated-sources/r; mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_

mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.pribetia.pierre.poidsetcentrage
PROPS
