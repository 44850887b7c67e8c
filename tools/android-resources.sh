#!/bin/bash
# Build step run by Maven (generate-sources): puts the classes of the AAR libraries on the class path
# and compiles src/main/res with the AARs' res/ by Debian's aapt into R.java and target/resources.ap_.
# Maven copies the AARs to target/aar-main and target/aar-test first (maven-dependency-plugin).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Library packages whose classes read their own R class (androidx.recyclerview's R is in the sources)
PACKAGES=androidx.activity:androidx.appcompat:androidx.appcompat.resources:androidx.cardview:\
androidx.compose.foundation:androidx.compose.material3:androidx.compose.ui:androidx.compose.ui.graphics:\
androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.core.viewtree:\
androidx.customview.poolingcontainer:androidx.drawerlayout:androidx.fragment:androidx.lifecycle.runtime:\
androidx.lifecycle.viewmodel:androidx.savedstate:androidx.startup:androidx.transition:androidx.viewpager2:\
androidx.window:androidx.work:com.bumptech.glide:com.google.android.gms.base:com.google.android.gms.common:\
com.google.android.gms.maps:com.google.android.libraries.places:com.google.android.material:com.google.maps.android

if [ ! -f $T/aar/.done ] || [ pom.xml -nt $T/aar/.done ]; then
  rm -rf $T/aar $T/aar-res
  for scope in main test; do
    classes=$T/classes; [ $scope = test ] && classes=$T/test-classes
    mkdir -p $classes
    for aar in $T/aar-$scope/*.aar; do
      name=$(basename "$aar" .aar)
      mkdir -p $T/aar/$name && unzip -qo "$aar" -d $T/aar/$name
      for jar in $T/aar/$name/classes.jar $T/aar/$name/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $classes
      done
      if [ $scope = main ] && [ -d $T/aar/$name/res ]; then
        mkdir -p $T/aar-res && cp -r $T/aar/$name/res $T/aar-res/$name
      fi
    done
  done
  # aapt v1 reads the API 29 framework: drop what it can't read and spell the rest its way
  find $T/aar-res -maxdepth 2 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  # material's <macro> values are inlined where they are used, then removed
  find $T/aar-res -path '*/values/*.xml' -print0 | xargs -0 perl -0ne \
    'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' > $T/aar-res/macros.tsv
  find $T/aar-res -name '*.xml' -print0 | xargs -0 perl -0pi -e '
    BEGIN { local $/ = "\n"; open(my $f, "<", "target/aar-res/macros.tsv"); while (<$f>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
    s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
    s/\@macro\/([\w.]+)/$m{$1}/g;
    s/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g;
    s/(<attr name="android:\w+") format="[^"]*"/$1/g;
    s/<attr format="[^"]*" (name="android:\w+")/<attr $1/g;
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<font name="([^"]+)">([^<]*)<\/font>/<item type="font" name="$1">$2<\/item>/g;
    s/<dimen name="([^"]+)">(-?[\d.]+%)<\/dimen>/<item type="dimen" name="$1">$2<\/item>/g;
    s/"\@id\//"\@+id\//g if $ARGV =~ m{/layout[^/]*/};'
  rm $T/aar-res/macros.tsv
  touch $T/aar/.done
fi

libres=()
for res in $T/aar-res/*; do libres+=(-S "$res"); done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK -A src/main/assets \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $PACKAGES -S src/main/res "${libres[@]}"
