#!/usr/bin/env bash
# Does what the Android Gradle plugin would do before javac: unpacks the AARs that Maven copied
# into target/aars, puts their classes on the class path (target/classes), and runs Debian's aapt
# over the app's and the AARs' resources to make R (app, its two library packages and each AAR
# with resources) and target/resources.ap_, which Robolectric loads.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
shopt -s nullglob
res_args=()
packages=(com.drasara.baseapp com.drasara.login)
for aar in $T/aars/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do unzip -q -o "$j" -d $T/classes -x 'META-INF/*'; done
  fi
  # the old support library is there for Glide 3's classes only: its resources would clash with androidx's
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ $d != */support-* ]]; then
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=com.drasara.ya50
PROPS
