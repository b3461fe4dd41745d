#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes on the class paths,
# and has aapt make R and the resource package that Robolectric loads.
set -euo pipefail
target="$PWD/target"
res=()
for dir in main test; do
    out="$target/classes"; [ "$dir" = test ] && out="$target/test-classes"
    mkdir -p "$out"
    for aar in "$target/aars/$dir"/*.aar; do
        name="$target/aar/$(basename "$aar" .aar)"
        mkdir -p "$name"
        unzip -qo "$aar" -d "$name"
        [ -f "$name/classes.jar" ] && unzip -qo "$name/classes.jar" -d "$out" -x 'META-INF/*'
        [ "$dir" = main ] && [ -d "$name/res" ] && res+=(-S "$name/res")
    done
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.compat:android.support.coordinatorlayout:android.support.transition:android.support.v7.cardview:hotchemi.android.rate \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=co.mivonex.trendtags
PROPS
