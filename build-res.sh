#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:list wrote target/aar-deps.txt.
#  1. unzips every AAR dependency into target/aars/<group>_<artifact>/
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (test-scope AARs: target/test-classes)
#  3. rewrites the AARs' res/ for Debian's aapt (FixAarRes.java), then links app res + AAR res against
#     framework-res.apk (API 29) into target/resources.ap_ and writes R.java for the app and every AAR package
#  4. writes com/android/tools/test_config.properties: Robolectric loads target/resources.ap_ from it
# R_CLASSES=extra-packages (default): aapt writes a full R.java for every library package (~125 MB, slow).
# R_CLASSES=subclass: aapt writes the app's R only; each library R.<type> is generated as a subclass of it.
set -euo pipefail
BASE="$(cd "$(dirname "$0")" && pwd)"
T="$BASE/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST="$BASE/src/main/AndroidManifest.xml"
R_CLASSES="${R_CLASSES:-extra-packages}"
APP_PKG="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res_args=(-S "$BASE/src/main/res")   # first -S wins; AARs follow in dependency-tree order as overlays
asset_args=(); [ -d "$BASE/src/main/assets" ] && asset_args+=(-A "$BASE/src/main/assets")
aar_res=()
pkgs=()
# lines look like "   group:artifact:aar[:classifier]:version:scope:/abs/path.aar"
while read -r line; do
  line="${line%% -- *}"   # dependency:list may append " -- module <name>"
  path="/${line#*:/}"; head="${line%%:/*}"
  scope="${head##*:}"
  dir="$T/aars/$(echo "$head" | cut -d: -f1,2 | tr ':' '_')"
  unzip -q -o "$path" -d "$dir"
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  rm -rf "$dest/module-info.class" "$dest/META-INF/versions"   # never let javac see a module here
  [ "$scope" = test ] && continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res"); aar_res+=("$dir/res")
  fi
  [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && pkgs+=("$pkg")
done < <(grep ':aar:' "$T/aar-deps.txt")
mapfile -t pkgs < <(printf '%s\n' "${pkgs[@]}" | sort -u)

# AAR res is written for aapt2 and API 30+: rewrite what Debian's aapt (v1, API 29) rejects
java "$BASE/FixAarRes.java" "${aar_res[@]}"

r_args=()
[ "$R_CLASSES" = extra-packages ] && r_args=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" "${asset_args[@]}" "${r_args[@]}" \
  -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/resources.ap_"

if [ "$R_CLASSES" = subclass ]; then
  # library code reads its R fields with getstatic, which also finds static fields of a superclass
  appR="$T/generated-sources/r/${APP_PKG//.//}/R.java"
  sed -i 's/^    public static final class \([a-z]*\) {/    public static class \1 {/' "$appR"
  types="$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$appR")"
  for pkg in "${pkgs[@]}"; do
    mkdir -p "$T/generated-sources/r/${pkg//.//}"
    { echo "package $pkg;"; echo "public final class R {"
      for t in $types; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
      echo "}"; } > "$T/generated-sources/r/${pkg//.//}/R.java"
  done
fi

{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$T/resources.ap_"
  echo "android_custom_package=$APP_PKG"
} > "$T/test-classes/com/android/tools/test_config.properties"
echo "aapt: linked $(( ${#res_args[@]} / 2 )) res dirs; R classes ($R_CLASSES) for $APP_PKG + ${#pkgs[@]} library packages"
