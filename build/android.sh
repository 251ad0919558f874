#!/bin/bash
# Prepares the Android side of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. copies src/main/java and stubs/ into target/generated-sources/filtered, less the files
#     listed in build/excluded-sources.txt (first-commit files that do not compile yet);
#  2. puts each unpacked AAR's classes.jar into target/classes (so javac, kotlinc and the tests see it);
#  3. runs Debian's aapt over the manifest, src/main/res and every AAR's res/ to make R.java
#     and the resource package that Robolectric loads (target/android).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/generated-sources/filtered $T/generated-sources/r $T/android
mkdir -p $T/generated-sources/filtered $T/generated-sources/r $T/android/com/android/tools $T/classes $T/aar-res

cp -r src/main/java/. $T/generated-sources/filtered/
[ -d stubs ] && cp -r stubs/. $T/generated-sources/filtered/
{ grep -v '^\s*#' build/excluded-sources.txt || true; } | { grep -v '^\s*$' || true; } | while read -r f; do
  rm -f "$T/generated-sources/filtered/$f"
done

for f in $T/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  [ -d "$T/aars/$name" ] && continue
  mkdir -p "$T/aars/$name" && unzip -qo "$f" -d "$T/aars/$name"
  # Debian's aapt 10 rejects <id name=".."/> inside <resources>
  [ -d "$T/aars/$name/res" ] && find "$T/aars/$name/res" -name '*.xml' -path '*values*' \
    -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
done

RES_ARGS=()
PKGS=()
for d in $T/aars/*/; do
  name=$(basename "$d")
  if [ -f "$d/classes.jar" ] && [ ! -f "$T/aar-res/$name.unpacked" ]; then
    (cd $T/classes && unzip -qo "../../$d/classes.jar" -x 'META-INF/*' 2>/dev/null || true) && touch "$T/aar-res/$name.unpacked"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  "${ASSETS[@]}" -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$EXTRA" -F $T/android/resources.ap_
ROOT=$(pwd)
cat > $T/android/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$ROOT/$T/android/resources.ap_
android_custom_package=com.app.filemanager
PROPS
