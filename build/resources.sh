#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks the AARs that the dependency plugin
# copied (classes into target/classes, test-scope AARs into target/test-classes), links the app's
# and the AARs' resources with Debian's aapt against Debian's framework-res.apk into
# target/resources.ap_ (the apk Robolectric loads), writes the app's R and each library's R, and
# points Robolectric at the apk and the manifest.
set -euo pipefail
pkg=$1
t=target
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$fw" ]; then
  sudo=""; [ "$(id -u)" = 0 ] || sudo=sudo
  $sudo apt-get install -y aapt android-framework-res unzip || { $sudo apt-get update && $sudo apt-get install -y aapt android-framework-res unzip; }
fi

rm -rf $t/aar $t/rtxt $t/generated-sources/r
mkdir -p $t/aar/main $t/aar/test $t/rtxt $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=()
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  for f in $t/aars/$scope/*.aar; do
    d=$t/aar/$scope/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $out
    done
    [ $scope = main ] || continue
    if [ -d "$d/res" ]; then
      # aapt 10 reads neither <id name=..> in values, framework attrs redeclared with a format,
      # nor @id/x used before @+id/x.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id \(name="[^"]*"\) */>#<item type="id" \1/>#g' \
        -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      res+=(-S "$d/res")
    fi
    if [ -f "$d/R.txt" ]; then
      lib=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      cat "$d/R.txt" >> "$t/rtxt/$lib"
    fi
  done
done

rm -rf $t/classes/META-INF $t/classes/module-info.class $t/test-classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$fw" --custom-package "$pkg" -J $t/generated-sources/r --output-text-symbols $t -F $t/resources.ap_

# Each library reads its own <package>.R: write it from its R.txt with the merged ids; an entry
# whose resource is no longer present gets 0.
for f in $t/rtxt/*; do
  lib=$(basename "$f")
  dir=$t/generated-sources/r/${lib//.//}
  mkdir -p "$dir"
  sort -u "$f" | awk -v P="$lib" '
    NR == FNR { v = $4; if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v) } M[$2 " " $3] = v; next }
    { k = $2 " " $3; v = (k in M) ? M[k] : ($1 == "int[]" ? "{ }" : "0")
      if (!($2 in T)) { order[++n] = $2; T[$2] = "" }
      T[$2] = T[$2] "    public static " $1 " " $3 " = " v ";\n" }
    END { print "package " P ";\n\npublic final class R {"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], T[order[i]]
      print "}" }' $t/R.txt - > "$dir/R.java"
done

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
