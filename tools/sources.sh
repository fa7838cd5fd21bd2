#!/bin/bash
# Called by exec-maven-plugin in generate-sources: mirrors src/main/java and stubs/ into target/src as
# symbolic links, leaving out the first-commit files named in tools/left-out.txt (they do not compile yet,
# or stay out of the build; the README says why). Both compilers read target/src.
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
set -euo pipefail
B=$1; T=$2
rm -rf "$T/src"; mkdir -p "$T/src"
for r in src/main/java stubs; do [ -d "$B/$r" ] && cp -rs "$B/$r/." "$T/src/"; done
sed 's/#.*//; s/[[:space:]]*$//' "$B/tools/left-out.txt" | { grep -v '^$' || true; } | while read -r f; do
  [ -e "$B/src/main/java/$f" ] || { echo "left-out.txt names a missing file: $f" >&2; exit 1; }
  rm -f "$T/src/$f"
done
echo "sources: $(find "$T/src" -name '*.kt' -o -name '*.java' | wc -l) files in the build, $(sed 's/#.*//' "$B/tools/left-out.txt" | grep -c '[^[:space:]]' || true) left out"
