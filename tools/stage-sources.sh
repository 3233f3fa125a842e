# exec-maven-plugin, generate-sources: tools/stage-sources.sh BASEDIR BUILD_DIR [ALSO]
# Copies src/main/java into BUILD_DIR/staged/java (hard links), less every file that build/not-built.txt lists
# (paths under src/main/java, one a line, '#' comments). ALSO, if given, is a file listing paths to build anyway.
set -euo pipefail
BASE=$1; T=$2; ALSO=${3:-}
S=$T/staged/java
rm -rf "$S"; mkdir -p "$T/staged"; cp -al "$BASE/src/main/java" "$S"
keep=$(mktemp); : > "$keep"; [ -n "$ALSO" ] && [ -f "$ALSO" ] && grep -v '^#' "$ALSO" | sed '/^$/d' > "$keep"
grep -v '^#' "$BASE/build/not-built.txt" | sed '/^$/d' | grep -vxF -f "$keep" | (cd "$S" && xargs -r rm -f) || true
rm -f "$keep"; echo "staged: $(find "$S" -name '*.java' -o -name '*.kt' | wc -l) source files"
