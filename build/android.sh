#!/usr/bin/env bash
# Android steps of the Maven build (generate-sources): unpacks the AAR dependencies, compiles the
# resources with Debian's aapt into R classes and a resource apk, and writes Robolectric's config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" target/classes target/test-classes target/generated-sources/r target/generated-test-resources/android

stamp=$( { cat "$T/main-aars.txt" "$T/test-aars.txt"; find src/main/res src/main/assets src/main/AndroidManifest.xml build -type f -exec md5sum {} + | sort; } | md5sum | cut -d' ' -f1)
if [ -f "$T/stamp" ] && [ "$(cat "$T/stamp")" = "$stamp" ] && [ -f target/generated-sources/r/com/shimei/top/R.java ]; then
  exit 0
fi

# unpacks one AAR (once) and extracts its classes into the given output folder
unpack() {
  local aar=$1 out=$2 dir
  dir="$T/aars/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt v1 does not know <id name=".."/> nor formats on android: attributes inside declare-styleable
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
      s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
      s#(<declare-styleable\b.*?</declare-styleable>)#my $s = $1; $s =~ s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g; $s =~ s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; $s#gse;
    ' {} + 2>/dev/null || true
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  rm -rf "$out/module-info.class" "$out/META-INF/versions" "$out/META-INF/MANIFEST.MF"
  echo "$dir"
}

main=$(tr ':' '\n' < "$T/main-aars.txt" | grep . || true)
res_args=() packages=()
for aar in $main; do
  dir=$(unpack "$aar" target/classes)
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
  fi
done
for aar in $(tr ':' '\n' < "$T/test-aars.txt" | grep . || true); do
  grep -qxF "$aar" <<<"$main" || unpack "$aar" target/test-classes >/dev/null
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" -A src/main/assets --extra-packages "$extra" \
  -J target/generated-sources/r -F "$T/resources.ap_"

mkdir -p target/generated-test-resources/android/com/android/tools
cat > target/generated-test-resources/android/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.shimei.top
PROPS
echo "$stamp" > "$T/stamp"
