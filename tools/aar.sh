#!/usr/bin/env bash
# Unpacks each AAR that the pom copied to target/aar and puts its classes into target/classes
# (Maven puts no AAR on a class path); then makes R.java for com.dl.sx, the app's own libraries and
# every AAR, and the resource APK that Robolectric loads, with Debian's aapt. The app's res/ comes
# first, so it overrides the AARs'.
# Usage: tools/aar.sh TARGET_DIR   (the pom runs it in generate-sources)
set -euo pipefail
target=$1
res=(-S src/main/res)
packages=com.eltelor.androidlib:com.zhihu.matisse
mkdir -p "$target/classes"
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}
    if [ "$file" -nt "$aar" ]; then
        rm -rf "$aar" && mkdir -p "$aar"
        (cd "$aar" && jar xf "$file")
        if [ -f "$aar/classes.jar" ]; then
            (cd "$target/classes" && jar xf "$aar/classes.jar")
        fi
    fi
    # The old support libraries (for swipelayout) lend their classes only: their resources are
    # androidx core's under the same names, which aapt would see twice.
    if [ -d "$aar/res" ] && [[ "$aar" != */support-* ]]; then
        res+=(-S "$aar/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    packages+=":$package"
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$packages"
