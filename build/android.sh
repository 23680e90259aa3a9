#!/usr/bin/env bash
# The Android part of the Maven build (generate-sources): unpacks the AARs that Maven copied to
# target/aars, runs Debian's aapt over the app's and the AARs' resources (R classes in target/r,
# resource table in target/resources.ap_), puts each AAR's classes into target/classes, lays out
# the sources to compile in target/src-built and tells Robolectric where the resources are.
# Argument: the app's own packages that import their own R (colon separated).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
own_packages=$1
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "android.sh: $framework is missing (apt-get install android-framework-res)" >&2; exit 1; }
command -v aapt >/dev/null || { echo "android.sh: aapt is missing (apt-get install aapt)" >&2; exit 1; }

mkdir -p "$target/aar" "$target/classes" "$target/r"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -d "$dir/res" ]; then
      # aapt v1 does not know aapt2's shorthand <id name="x"/>.
      grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g' || true
      # Nor a layout that refers forward with @id/x where it wants @+id/x.
      find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
      # Nor an attribute given twice in one styleable, nor a format given to a framework attribute.
      python3 - "$dir/res/values/values.xml" <<'PY'
import re, sys, os
path = sys.argv[1]
if os.path.exists(path):
    text = open(path, encoding="utf-8").read()
    def dedupe(match):
        seen, out = set(), []
        for line in match.group(0).split("\n"):
            name = re.search(r'<attr name="([^"]+)"', line)
            if name and name.group(1) in seen:
                continue
            if name:
                seen.add(name.group(1))
            out.append(line)
        return "\n".join(out)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    open(path, "w", encoding="utf-8").write(re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S))
PY
    fi
    if [ -f "$dir/classes.jar" ]; then (cd "$target/classes" && jar xf "$dir/classes.jar"); fi
    for lib in "$dir"/libs/*.jar; do
      if [ -f "$lib" ]; then (cd "$target/classes" && jar xf "$lib"); fi
    done
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}"):$own_packages
rm -rf "$target/r" && mkdir -p "$target/r"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"

# The sources to compile: src/main/java less com/welsalia/common/R$drawable.java,
# whose class has the binary name of aapt's R.drawable there.
rm -rf "$target/src-built"
cp -rs "$base/src/main/java" "$target/src-built"
rm -f "$target/src-built/com/welsalia/common/R\$drawable.java"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.welsalia.djdd
EOF
