#!/bin/bash
# Build step run by Maven (generate-sources): puts every unpacked AAR's classes.jar on the class path
# (unzipped into classes/), runs aapt over the app's and the AARs' resources to make R for the app and
# each AAR package plus the resource apk, and writes Robolectric's test_config.properties.
set -e
BUILD="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
AARS="$BUILD/aars"
GEN="$BUILD/generated-sources/r"
mkdir -p "$BUILD/classes" "$BUILD/test-classes/com/android/tools" "$GEN"
RES_ARGS=()
PACKAGES=()
for aar in "$AARS"/*.aar; do
    dir="${aar%.aar}"
    [ "$aar" -nt "$dir" ] && rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$BUILD/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES_ARGS[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$GEN" -F "$BUILD/app.ap_" --extra-packages "$EXTRA"
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$BUILD/app.ap_
android_custom_package=com.valvotra.xianjinfenqiguanjia
PROPS
