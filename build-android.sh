#!/usr/bin/env bash
# The Android build steps that plain Maven lacks, run by exec-maven-plugin at generate-sources:
# unpack each AAR's classes, link all resources with Debian's aapt, write the R classes and
# Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")"
T=target
PKG=com.zzyz.btmnq.ylgjxs
rm -rf $T/aar/x $T/generated-sources/r
mkdir -p $T/aar/x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() assets=() libs=()
for aar in $T/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  d=$T/aar/x/$name
  unzip -qo "$aar" -d "$d"
  if [ ! -f "$T/aar/main/$name.aar" ]; then  # test-only: classes alone
    unzip -qo "$d/classes.jar" -d $T/test-classes
    continue
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  [ -f "$d/R.txt" ] && libs+=("$d")
  if [ -d "$d/res" ]; then
    # What aapt v1 cannot read in these newer libraries' resources.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' \
      -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res+=(-S "$d/res")
  fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --output-text-symbols $T -F $T/app.ap_

# Each library's R class holds the names of its R.txt with the ids just linked.
for d in "${libs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ "$pkg" = "$PKG" ] && continue
  dir=$T/generated-sources/r/${pkg//.//}
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; $1 = $2 = $3 = ""; v[k] = substr($0, 4); next }
    ($2 " " $3) in v && !seen[$2 " " $3]++ {
      t[$2] = t[$2] "    public static final " $1 " " $3 " = " v[$2 " " $3] ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (type in t) print "  public static final class " type " {\n" t[type] "  }"
      print "}"
    }' $T/R.txt "$d/R.txt" > "$dir/R.java"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=$PKG
PROPS
