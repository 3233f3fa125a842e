# exec-maven-plugin, generate-sources: tools/stage-sources.sh BASEDIR BUILD_DIR [ALSO]
# Copies src/main/java into BUILD_DIR/staged/java and src/test/java into BUILD_DIR/staged/test (hard links), less every
# file that build/not-built.txt lists (paths under src/main/java, or test/<path under src/test/java>; '#' comments).
# ALSO, if given, is a file listing paths (same form) to build anyway.
set -euo pipefail
BASE=$1; T=$2; ALSO=${3:-}
S=$T/staged/java; ST=$T/staged/test
rm -rf "$S" "$ST"; mkdir -p "$T/staged" "$BASE/src/test/java"; cp -al "$BASE/src/main/java" "$S"; cp -al "$BASE/src/test/java" "$ST"
keep=$(mktemp); : > "$keep"; [ -n "$ALSO" ] && [ -f "$ALSO" ] && { grep -v '^#' "$ALSO" || true; } | sed '/^$/d' > "$keep"
list=$(grep -v '^#' "$BASE/build/not-built.txt" | sed '/^$/d' | grep -vxF -f "$keep" || true)
grep -v '^test/' <<< "$list" | (cd "$S" && xargs -r rm -f) || true
grep '^test/' <<< "$list" | sed 's#^test/##' | (cd "$ST" && xargs -r rm -f) || true
rm -f "$keep"; echo "staged: $(find "$S" -name '*.java' -o -name '*.kt' | wc -l) source files"
