#!/usr/bin/env bash
# Run by Maven before compiling. Maven puts no AAR on a class path, so each AAR that the pom copies to
# target/aar-files is unpacked into target/aar/<name> and its classes.jar (and libs/*.jar) into the
# class folder (androidx.test:monitor into the test class folder).
# Then aapt links src/main/res with the res of every AAR into R.java for the app and each library
# package, and into target/resources.ap_, which Robolectric reads through
# com/android/tools/test_config.properties on the test class path.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  dir=$target/aar/$name
  [ "$dir/classes.jar" -nt "$file" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$OLDPWD/$file")
  classes=$target/classes
  [ "$name" = monitor ] && classes=$target/test-classes
  mkdir -p "$classes"
  for jarfile in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jarfile" ] && (cd "$classes" && jar xf "$OLDPWD/$jarfile")
  done
  rm -rf "$classes/META-INF"
done
gen=$target/generated-sources/r
res_args=()
packages=()
for aar in "$target"/aar/*/; do
  manifest="$aar/AndroidManifest.xml"
  [ -f "$manifest" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # Debian's framework-res.apk predates API 31: folders for 31 and later cannot be linked against it.
    find "$aar/res" -maxdepth 1 -type d -regex '.*-v3[1-9].*' -exec rm -rf {} +
    # aapt rejects <id name="x"/> in a library's values: write it as an id item.
    find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res_args+=(-S "$aar/res")
  fi
done
rm -rf "$gen"
mkdir -p "$gen" "$target/test-classes/com/android/tools"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.torlavex.location
PROPS
