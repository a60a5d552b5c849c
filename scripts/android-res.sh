#!/bin/bash
# Run by exec-maven-plugin at generate-sources, after maven-dependency-plugin has listed the .aar
# files of every AAR dependency (transitive ones included) in target/aars-main.txt and
# target/aars-test.txt. It
#  1. unzips each AAR to target/aar/ and its classes.jar (and libs/*.jar) into target/classes,
#     or target/test-classes for test-only AARs: those output directories are on the class path
#     of kotlinc, javac and surefire;
#  2. compiles src/main/res plus every AAR's res/ with Debian's aapt into target/resources.ap_
#     and writes R.java for the app and for every library package that has resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk

rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res_dirs=(-S src/main/res)
packages=()
n=0

unpack() { # $1 = .aar file, $2 = where its classes go; sets $dir
  n=$((n + 1))
  dir=$T/aar/$n-$(basename "$1" .aar)
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
}

IFS=: read -ra test_aars < <(cat $T/aars-test.txt; echo)
for aar in "${test_aars[@]}"; do
  unpack "$aar" $T/test-classes
done

IFS=: read -ra main_aars < <(cat $T/aars-main.txt; echo)
for aar in "${main_aars[@]}"; do
  unpack "$aar" $T/classes
  if [ -d "$dir/res" ]; then
    res_dirs+=(-S "$dir/res")
    # aapt 1 does not know aapt2's short form <id name="x"/>
    find "$dir/res" -path '*/values*' -name '*.xml' \
      -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  fi
  # a library whose R.txt is not empty has code that reads <its package>.R; leave out packages
  # whose R classes are already in the sources (javac: "duplicate class")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -s "$dir/R.txt" ] && ! compgen -G "src/main/java/${pkg//.//}/R[.\$]*java" > /dev/null; then
    packages+=("$pkg")
  fi
done
# the project's own packages whose code reads its own R: one resource table, R for each
packages+=(com.pelleren.libs.v2 com.pelleren.bzbslibs com.drabelio.builder com.drabelio.scan
  com.drabelio.android.phone.zdoc com.evtevan.flowlayout)
rm -f $T/classes/META-INF/MANIFEST.MF $T/test-classes/META-INF/MANIFEST.MF

assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_dirs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J $T/generated-sources/r \
  -F $T/resources.ap_
