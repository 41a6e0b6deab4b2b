#!/usr/bin/env bash
# Called by Maven (antrun, generate-sources). Turns the project's AAR dependencies into
# something javac/surefire can use, then runs aapt (v1, Debian) over app + library resources.
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
# Inputs written earlier in the same phase by maven-dependency-plugin:build-classpath:
#   target/aar-main.txt  (AARs of scope compile/runtime)   target/aar-all.txt (plus test scope)
# Env: JETIFIER_CP = class path of com.android.tools.build.jetifier:jetifier-processor
set -euo pipefail
BASE=$1
OUT=$2
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
FRAMEWORK_API=${ANDROID_FRAMEWORK_API:-29}   # API level of that framework-res.apk (Debian bookworm: Android 10)
command -v aapt >/dev/null || { echo "aapt not found: run tools/setup.sh (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(split "$OUT/aar-main.txt")
mapfile -t ALL < <(split "$OUT/aar-all.txt")

AARS=$OUT/aars
rm -rf "$AARS" "$OUT/generated-sources/r"
mkdir -p "$AARS" "$OUT/jetified" "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r"

# 1. Jetify AARs still compiled against the old support library (android.support.*),
#    as Gradle's android.enableJetifier would (material-calendarview 1.4.3).
declare -A SRC
JET_ARGS=()
tmpd=$(mktemp -d)
trap 'rm -rf "$tmpd"' EXIT
for aar in "${ALL[@]}"; do
  SRC[$aar]=$aar
  case "$aar" in */androidx/*|*/com/google/android/material/*) continue ;; esac   # already AndroidX
  unzip -q -o "$aar" classes.jar -d "$tmpd" 2>/dev/null || continue
  if unzip -p "$tmpd/classes.jar" '*.class' | grep -ac 'android/support/' >/dev/null; then
    out=$OUT/jetified/$(basename "$aar")
    JET_ARGS+=("$aar" "$out")
    SRC[$aar]=$out
  fi
  rm -f "$tmpd/classes.jar"
done
rm -rf "$tmpd"
if [ ${#JET_ARGS[@]} -gt 0 ]; then
  echo "[android-prepare] jetifying: ${JET_ARGS[*]}"
  java -cp "$JETIFIER_CP" "$BASE/tools/Jetify.java" "${JET_ARGS[@]}"
fi

# 2. Unpack every AAR; its classes.jar (+ libs/*.jar) go into target/classes (main scope)
#    or target/test-classes (test-only AARs such as androidx.test:monitor).
is_main() { local x; for x in "${MAIN[@]}"; do [ "$x" = "$1" ] && return 0; done; return 1; }
RES_ARGS=()
PKGS=()
i=0
for aar in "${ALL[@]}"; do
  i=$((i + 1))
  dir=$AARS/$(printf %02d $i)-$(basename "$aar" .aar)
  unzip -q -o "${SRC[$aar]}" -d "$dir"
  if is_main "$aar"; then dest=$OUT/classes; else dest=$OUT/test-classes; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
  if is_main "$aar"; then
    # aapt v1 (Android 10) knows framework resources up to API 29: drop library variants for newer APIs
    # (e.g. material's values-v31 with @android:color/system_*); Robolectric then uses the base variants.
    for d in "$dir"/res/*-v[0-9]*; do
      [ -d "$d" ] || continue
      lvl=${d##*-v}; lvl=${lvl%%[!0-9]*}
      if [ "$lvl" -gt "$FRAMEWORK_API" ]; then rm -rf "$d"; fi
    done
    # aapt v1 fixups for values written for aapt2: <id name=".."/> tags, and framework attrs
    # re-declared with a format inside declare-styleable (constraintlayout 2.x).
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      {} + 2>/dev/null || true
    # aapt v1 wants @+id on a forward reference to an id declared later in the same layout.
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      RES_ARGS+=(-S "$dir/res")
      [ -n "$pkg" ] && PKGS+=("$pkg")
    fi
  fi
done

# 3. aapt: app resources first (highest priority), then libraries in Maven's dependency order.
#    R.java for the app package + every library package (same ids), and a resource apk for Robolectric.
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/resources.ap_"

# 4. Tell Robolectric (binary resources mode) where things are.
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "[android-prepare] ${#ALL[@]} AARs, ${#PKGS[@]} resource packages, R classes in $OUT/generated-sources/r"
