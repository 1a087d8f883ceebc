#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources: tools/aapt.sh <target dir>
# Unpacks the AARs that maven-dependency-plugin copied to <target>/aar/<scope>/, puts their
# classes on the classpath, runs aapt (R.java for app + every library package, and a resource
# apk with assets), and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$1
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

res=() pkgs=()
for aar in "$T"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")") name=$(basename "$aar" .aar) d="$T/aars/$name"
  unzip -qo "$aar" -d "$d"
  # library classes: main classpath = target/classes, test-scope AARs -> target/test-classes
  if [ "$scope" = test ]; then cls="$T/test-classes"; else cls="$T/classes"; fi
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$cls"; fi
  if [ "$scope" = test ]; then continue; fi
  if [ -d "$d/res" ]; then
    # aapt1 doesn't know the aapt2-only <id name="x"/> shorthand
    grep -rl "<id name=" "$d"/res/values* 2>/dev/null | xargs -r sed -i 's/<id name=/<item type="id" name=/g' || true
    res+=(-S "$d/res")
  fi
  pkgs+=("$(manifest_package "$d/AndroidManifest.xml")")
done

# framework-res.apk is API 29; androidx.core >= 1.7 declares <attr name="android:lStar"/> (API 31).
# Give aapt a second "android" (0x01) package holding just that attr, at its real id
# (android.R.attr.lStar = 0x01010647 in android-all; `javap -constants 'android.R$attr'` lists others).
stub="$T/framework-stub"
mkdir -p "$stub/res/values"
echo '<manifest package="android"/>' > "$stub/AndroidManifest.xml"
cat > "$stub/res/values/public.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$stub/AndroidManifest.xml" -S "$stub/res" -F "$stub/stub.apk"

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" \
  -A src/main/assets \
  -I "$FRAMEWORK" -I "$stub/stub.apk" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" \
  2> >(grep -v -e 'entry index(1607) is beyond' -e 'entry count inconsistent' >&2)

# Robolectric (binary resources mode) reads this from the test classpath
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(manifest_package src/main/AndroidManifest.xml)
PROPS
