#!/bin/bash
# Run by Maven in generate-sources: puts the classes of the AARs that it copied to target/aar on
# the class path (androidx.test's on the tests'), makes R and the resource apk with Debian's aapt,
# and tells Robolectric where they are.
set -e
cd target
rm -rf aars r
mkdir -p aars r classes test-classes/com/android/tools
res=()
packages=()
for aar in aar/*.aar
do
  dir=aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  out=classes
  case $aar in aar/androidx.test.*) out=test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar
  do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
  done
  if [ $out = classes ]
  then
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
  fi
done
manifest=$PWD/../src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M "$manifest" -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res "${res[@]}" -J r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$manifest
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.peldaria.xx.mxplayer
EOF
