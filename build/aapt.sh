#!/usr/bin/env bash
# Build helper, run by Maven before javac: unpacks the AARs that Maven copied (their classes into
# target/classes, test-only ones into target/test-classes), compiles the app's resources and
# theirs with Debian's aapt into target/app.apk, writes the libraries' R classes (the app's R and
# recyclerview's R are checked in) and the config that tells Robolectric where the app is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
for aar in "$T"/aars/test/*.aar; do
  name=$(basename "$aar" .aar) d=$T/aar/$name out=$T/classes
  [ -f "$T/aars/main/$name.aar" ] || out=$T/test-classes
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$out"
  [ "$out" = "$T/classes" ] && [ -d "$d/res" ] && [[ $name != recyclerview-* ]] || continue
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -A src/main/assets -J "$T/generated-sources/r" -F "$T/app.apk" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm "$T/generated-sources/r/com/fenvinex/recipe/salmonrecipe/R.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.apk
android_custom_package=com.fenvinex.recipe.salmonrecipe
CONF
