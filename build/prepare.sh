#!/usr/bin/env bash
# Runs before compiling (Maven's generate-sources phase):
#  1. target/java: the sources of src/main/java less the files and folders named in not-compiled.txt
#  2. R.java (target/generated-sources/r) and the resource APK that Robolectric loads
#     (target/resources.ap_), made by Debian's aapt from src/main/res and the AARs' res/.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
rm -rf "$out/java"; mkdir -p "$out"
cp -al src/main/java "$out/java"
while IFS= read -r line; do
  line="${line%%#*}"; line="${line%"${line##*[![:space:]]}"}"
  [ -n "$line" ] && rm -rf "$out/java/$line"
done < not-compiled.txt

# The AARs that Maven copied to target/aar-files: classes.jar, res/ and the manifest of each
for f in "$out"/aar-files/*.aar; do
  d="$out/aar/$(basename "$f" .aar)"
  cmp -s "$f" "$d/.from.aar" && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  cp "$f" "$d/.from.aar"
done

fw=/usr/share/android-framework-res/framework-res.apk
args=(-S src/main/res); pkgs=()
# The app's assets (fonts, bundled configs) go into the resource APK too.
[ -d src/main/assets ] && args+=(-A src/main/assets)
for d in "$out"/aar/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J "$out/generated-sources/r" \
  -M src/main/AndroidManifest.xml "${args[@]}" -I "$fw" -F "$out/resources.ap_"
# Maven puts no AAR on a class path: their classes go where javac, kotlinc and the tests find them.
mkdir -p "$out/classes"
for j in "$out"/aar/*/classes.jar; do unzip -qo "$j" -x 'META-INF/*' -d "$out/classes" 2>/dev/null || true; done
# Kotlin finds an AAR's top-level (extension) functions through its META-INF/*.kotlin_module file.
for j in "$out"/aar/*/classes.jar; do unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$out/classes" 2>/dev/null || true; done
# The stand-in of the offline-package manager's native library (stubs/pecan), built for this machine;
# the tests find it through LD_LIBRARY_PATH (pom.xml).
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$out/native"
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" stubs/pecan/pecan.c -o "$out/native/libpecan.so"
