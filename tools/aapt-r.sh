# exec-maven-plugin, generate-sources: tools/aapt-r.sh BASEDIR BUILD_DIR. Unpacks AAR classes into target/classes
# (test-only AARs: target/test-classes), aapt (app res + AAR res) -> R.java + target/resources.ap_, Robolectric config.
set -euo pipefail
BASE=$1; T=$2; PKG=com.pineapple.weather
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
A=$T/aar; GEN=$T/generated-sources/aapt
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$A" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
uz() { local rc=0; unzip -qq -o "$@" || rc=$?; [ $rc -le 1 ] || [ $rc -eq 11 ]; }  # 11 = an -x pattern matched nothing
aars() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }                               # Maven's order
MAIN=$(aars "$A/main.txt"); ALL=$(aars "$A/test.txt")
unpack() { # $1 = .aar, $2 = classes dir; once per AAR; res made readable for aapt 1
  local d="$A/$(basename "$1" .aar)"
  [ -f "$d/.done" ] && [ ! "$1" -nt "$d/.done" ] && return 0
  rm -rf "$d"; mkdir -p "$d"; uz "$1" -d "$d" -x 'jni/*' lint.jar
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
    # android:lStar (API 31) is unknown to the API-29 framework-res (core >= 1.7 uses it): drop it
    grep -rlZ 'android:lStar' "$d/res" | xargs -0 -r sed -i -E -e 's#<attr name="android:lStar"[[:space:]]*/>##g' -e 's#android:lStar="[^"]*"##g' || true
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then uz "$j" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' META-INF/MANIFEST.MF module-info.class 'META-INF/versions/*'; fi
  done
  touch "$d/.done"
}
for f in $MAIN; do unpack "$f" "$T/classes"; done
for f in $ALL; do grep -qxF "$f" <<< "$MAIN" || unpack "$f" "$T/test-classes"; done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
P
APP_R="$GEN/${PKG//.//}/R.java"
if [ -f "$T/resources.ap_" ] && [ -f "$APP_R" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$A/main.txt" -newer "$T/resources.ap_" | head -1)" ]; then
  echo "aapt: up to date"; exit 0; fi
S=(); P=()   # -S dirs: app first, then AARs in Maven order (the first -S that has a resource wins)
for f in $MAIN; do d="$A/$(basename "$f" .aar)"
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then P+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)"); fi
done
P+=(com.kwad.sdk com.baidu.mobads.proxy app.splash app.databinding4)   # R packages the code imports: the app's resources
mkdir -p "$A/extra-res/values"   # aapt 1 wants @id/x declared before use: declare every id the AARs mention
{ echo '<resources>'; cat "$A"/*/res/layout*/*.xml "$A"/*/res/values*/*.xml 2>/dev/null | grep -oE '@\+?id/[A-Za-z0-9_]+' \
  | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'; echo '</resources>'; } > "$A/extra-res/values/ids.xml"
rm -rf "$GEN"; mkdir -p "$GEN"; ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" \
  "${S[@]}" -S "$A/extra-res" "${ASSETS[@]}" -I "$FW" -J "$GEN" -F "$T/resources.ap_.tmp"
# Library R classes: R.<type> extends the app's R.<type> (JVM getstatic resolves through superclasses), not 30 x 5 MB copies
sed -i -E 's/^(    public static) final (class [a-z]+ \{)/\1 \2/' "$APP_R"
for f in $(grep -ohE 'styleable [A-Za-z0-9_]+_android_lStar' "$A"/*/R.txt 2>/dev/null | awk '{print $2}' | sort -u); do
  v=$(grep -oE " ${f%_android_lStar}_lStar ?= ?[0-9]+" "$APP_R" | head -1 | tr -dc 0-9 || true)   # alias to X_lStar
  grep -qE " $f ?=" "$APP_R" || [ -z "$v" ] || sed -i "0,/^    public static class styleable {/s//&\n        public static final int $f=$v;/" "$APP_R"
done
types=$(grep -oE '^    public static class [a-z]+' "$APP_R" | awk '{print $4}')
for p in $(printf '%s\n' "${P[@]}" | sort -u | grep -vxF -e "$PKG" -e ''); do mkdir -p "$GEN/${p//.//}"
  { echo "package $p; public final class R {"; for t in $types; do echo "  public static class $t extends $PKG.R.$t {}"; done; echo "}"; } > "$GEN/${p//.//}/R.java"
done
mv "$T/resources.ap_.tmp" "$T/resources.ap_"; echo "aapt: R for $PKG + ${#P[@]} AAR packages"
