#!/usr/bin/env bash
# Android resource step for the Maven build (run by exec-maven-plugin in generate-sources).
#
#   android-res.sh <basedir> <build-dir> <extra-R-packages, colon separated, may be empty>
#
# Input : <build-dir>/aar-files/main/*.aar  (compile+runtime AARs, copied by maven-dependency-plugin)
#         <build-dir>/aar-files/test/*.aar  (all AARs incl. test scope, copied by maven-dependency-plugin)
# Output: <build-dir>/aar/<name>/               every main AAR unpacked (res, R.txt, manifest, ...)
#         <build-dir>/classes/                  classes.jar (+ libs/*.jar) of every main AAR, unpacked
#         <build-dir>/test-classes/             classes.jar of every test-only AAR, unpacked
#         <build-dir>/generated-sources/r/      R.java for the app package, for each extra package
#                                               and for every AAR package that has resources (R.txt)
#         <build-dir>/aapt/resources.ap_        the linked resources (resources.arsc, binary XML,
#                                               manifest, assets) that Robolectric loads
#         <build-dir>/tmp/                      java.io.tmpdir of the test JVM
set -euo pipefail

BASE=$1
TARGET=$2
EXTRA=${3:-}
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK not found (apt-get install android-framework-res)" >&2; exit 1; }

# unpack <zip> <dir>   (unzip when present, else the JDK's jar tool)
unpack() {
  local zip=$1 dir=$2
  mkdir -p "$dir"
  if command -v unzip >/dev/null; then
    unzip -qo "$zip" -d "$dir"
  else
    zip=$(cd "$(dirname "$zip")" && pwd)/$(basename "$zip")
    (cd "$dir" && jar xf "$zip")
  fi
}

AARS=$TARGET/aar
GEN=$TARGET/generated-sources/r
rm -rf "$AARS" "$TARGET/aar-test" "$GEN" "$TARGET/aapt"
mkdir -p "$AARS" "$GEN" "$TARGET/aapt" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/tmp"

# 1. main AARs: unpack, put their classes into target/classes
shopt -s nullglob
for f in "$TARGET"/aar-files/main/*.aar; do
  d=$AARS/$(basename "$f" .aar)
  unpack "$f" "$d"
  [ -f "$d/classes.jar" ] && unpack "$d/classes.jar" "$TARGET/classes"
  for j in "$d"/libs/*.jar; do unpack "$j" "$TARGET/classes"; done
done

# 2. test-only AARs (e.g. androidx.test:monitor brought by Robolectric): classes into target/test-classes
for f in "$TARGET"/aar-files/test/*.aar; do
  [ -e "$TARGET/aar-files/main/$(basename "$f")" ] && continue
  d=$TARGET/aar-test/$(basename "$f" .aar)
  unpack "$f" "$d"
  [ -f "$d/classes.jar" ] && unpack "$d/classes.jar" "$TARGET/test-classes"
done
# keep META-INF/*.kotlin_module (kotlinc needs them for top-level functions) and services; drop manifests,
# and the test AARs' module files, which Kotlin 1.7 cannot read (androidx.test:monitor's is Kotlin 1.9's)
rm -f "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/test-classes/META-INF/MANIFEST.MF" "$TARGET"/test-classes/META-INF/*.kotlin_module
rm -rf "$TARGET/aar-files"   # copy-dependencies copies again next time; no stale versions linger

# 3. aapt (v1) does not know some things that aapt2 accepts; rewrite them in copies of the resources
#    values:  <id name="x"/>                        -> <item type="id" name="x"/>  (lifecycle 2.3, savedstate 1.1)
#             <attr format="..." name="android:x"/> -> <attr name="android:x"/>    (constraintlayout 2.x)
#    others:  ="@id/x" (may point forward in the file) -> ="@+id/x"
cp -r "$BASE/src/main/res" "$TARGET/aapt/res"
for v in "$TARGET"/aapt/res/values*/*.xml "$AARS"/*/res/values*/*.xml; do
  sed -i -E \
    -e 's#<id( [^>]*)/>#<item type="id"\1/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    "$v"
done
for x in "$TARGET"/aapt/res/*/*.xml "$AARS"/*/res/*/*.xml; do
  case $x in */values*/* | */raw*/*) continue ;; esac
  sed -i -e 's#="@id/#="@+id/#g' "$x"
done

# 4. one aapt run: app res first (wins), then every AAR's res as overlay; an R class for each package
RES=(-S "$TARGET/aapt/res")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS+=(-A "$BASE/src/main/assets")
PKGS=()
[ -n "$EXTRA" ] && PKGS+=(${EXTRA//:/ })
for d in "$AARS"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  [ -d "$d/assets" ] && ASSETS+=(-A "$d/assets")
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n -E '/[[:space:]]package="/{s/.*[[:space:]]package="([^"]+)".*/\1/p;q}' "$d/AndroidManifest.xml")")
  fi
done
EXTRA_ARGS=()
[ ${#PKGS[@]} -gt 0 ] && EXTRA_ARGS=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)")

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" "${EXTRA_ARGS[@]}" \
  -F "$TARGET/aapt/resources.ap_"
