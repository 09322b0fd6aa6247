#!/usr/bin/env bash
# Android resources and AAR classes for a plain Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR to
# target/aar/<scope>/ (copy-dependencies, includeTypes=aar, useSubDirectoryPerScope). It
#  1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (test scope: target/test-classes),
#  2. runs Debian's aapt over the app's res/ and every AAR's res/: target/resources.ap_ (the binary
#     resources Robolectric loads) and the app's R.java; each AAR package gets an R whose nested
#     classes extend the app's (same ids, a few KB instead of a 2 MB copy per library),
#  3. writes com/android/tools/test_config.properties, which tells Robolectric where all that is.
set -euo pipefail
B=$(cd "${1:-.}" && pwd); T=$B/target; R=$T/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$B/src/main/AndroidManifest.xml
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
STAMP=$T/aar/.done

# Up to date? (nothing changed since the last run: skip, so javac sees unchanged R.java files)
if [ -f "$STAMP" ] && [ -d "$T/classes/androidx" ] && [ -z "$(find "$B/pom.xml" "$MANIFEST" "$B/src/main/res" "$B/src/main/assets" \
     "$T/aar" -newer "$STAMP" -print -quit)" ]; then exit 0; fi

res_args=(-S "$B/src/main/res"); pkgs=()
for aar in "$T"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")"); d=$T/aar/x/$(basename "$aar" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
  mkdir -p "$dest"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
  [ "$scope" = test ] && continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  rm -rf "$d/res/navigation"   # aapt v1 has no navigation type; the app does not use the libraries' graphs
  # aapt 10 (v1) rejects three aapt2-era idioms found in AARs:
  #  <id name=".."/>                       -> "Found tag id where item is expected"
  #  format= on a styleable android: attr  -> "Attribute "android:translationX" has already been defined"
  #  @id/x used before its @+id/x          -> "No resource found that matches the given name"
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$d/res")   # first -S wins on conflicts: app first, then libraries
done

rm -rf "$R"; mkdir -p "$R"
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" \
  $( [ -d "$B/src/main/assets" ] && echo "-A $B/src/main/assets" ) -J "$R" -F "$T/resources.ap_"

APP_R=$R/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
types=$(grep -o 'public static class [a-z_]*' "$APP_R" | awk '{print $4}')
# the project's own packages use R under their module names (com.calvitia.corepositioning.R is a first-commit file)
pkgs+=(com.calvitia.alerts com.calvitia.locmarketing com.calvitia.map com.calvitia.positioning com.calvitia.template_core
       com.calvitia.template_mall com.calvitia.ui com.calvitia.ui_components com.calvitia.inapp_notification com.calvitia.geofence)
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  mkdir -p "$R/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$R/${p//.//}/R.java"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$MANIFEST
android_merged_resources=$B/src/main/res
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOP
touch "$STAMP"
