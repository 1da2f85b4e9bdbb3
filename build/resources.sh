#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies put in target/aar-main (the app's) and target/aar-test
# (those that only the tests bring), puts their classes on the class path, compiles the app's
# resources with the libraries' into R and target/app.ap_, and tells Robolectric where they are.
set -e
t=target
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() packages=()
for kind in main test; do
    for aar in $t/aar-$kind/*.aar; do
        [ -e "$aar" ] || continue
        dir=$t/aar/$(basename "$aar" .aar)
        [ $kind = test ] && [ -e $t/aar-main/$(basename "$aar") ] && continue
        rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
        out=$t/classes
        [ $kind = test ] && out=$t/test-classes
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d $out
        done
        if [ $kind = main ]; then
            [ -d "$dir/res" ] && res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/app.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.supereazydating.speoiw
EOF
