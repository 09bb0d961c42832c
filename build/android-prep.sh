#!/bin/bash
# android-prep.sh BASEDIR TARGETDIR FRAMEWORK_APK
#  - explodes target/aar-files/main/*.aar into target/aars/<name>/ and their classes into target/classes
#  - test-only AARs (target/aar-files/all minus main): classes into target/test-classes
#  - aapt: R.java (app + every AAR package) into target/generated-sources/r, resource APK target/resources.ap_
set -euo pipefail
export AARS=$2/aars
base=$1; target=$2; fw=$3
cls=$target/classes; tcls=$target/test-classes; aars=$target/aars
mkdir -p "$cls" "$tcls" "$aars"
fwattrs=$target/fw-res.txt   # "type/name" of every resource in the -I framework apk
[ -s "$fwattrs" ] || aapt dump resources "$fw" | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_]*\).*/\1/p' | sort -u > "$fwattrs"
explode() { # aarfile destdir classesdir
  local n; n=$(basename "$1" .aar)
  if [ ! -f "$aars/$n/.done" ] || [ "$1" -nt "$aars/$n/.done" ]; then
    rm -rf "$aars/$n"; mkdir -p "$aars/$n"
    (cd "$aars/$n" && jar xf "$1")
    for j in "$aars/$n"/classes.jar "$aars/$n"/libs/*.jar; do
      [ -f "$j" ] && (cd "$3" && jar xf "$j" && find META-INF -type f ! -name "*.kotlin_module" -delete)
    done
    [ -d "$aars/$n/res" ] && [ "$3" = "$cls" ] && perl "$base/build/aar-res-compat.pl" "$fwattrs" "$aars/$n/res"
    touch "$aars/$n/.done"
  fi
}
for f in "$target"/aar-files/main/*.aar; do explode "$f" "$aars" "$cls"; done
for f in "$target"/aar-files/all/*.aar; do
  [ -f "$target/aar-files/main/$(basename "$f")" ] || explode "$f" "$aars" "$tcls"
done
# ---- BR: the binding property ids the sources name (_all first, then by name, as the data-binding compiler numbers them),
# in the packages the code imports BR from and the renamed packages whose files name a bare BR ----
br=$target/generated-sources/br
names=$(cat <(find "$base/src/main/java" "$base/src/pending/java" -name '*.java' -o -name '*.kt' | xargs grep -ohE '\bBR\.[A-Za-z_][A-Za-z0-9_]*' 2>/dev/null) | sed 's/^BR\.//' | { grep -v '^_all$' || true; } | sort -u)
for p in com.obladex.hcmv3 com.obladex.hcmv3.{activityfeed,attendance,auth,claim,leave,requeststatus,thingstodo,time} app app.{overtime,requisition,recruitment.requisition,performance,meal.workflow,leave.viewmodel} claim.viewmodel androidx.databinding.library.baseAdapters; do
  f=$br/${p//.//}/BR.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public class BR {"; echo "  public static final int _all = 0;"; i=1
    for n in $names; do echo "  public static final int $n = $i;"; i=$((i+1)); done; echo "}"; } > "$f.tmp"
  cmp -s "$f.tmp" "$f" && rm "$f.tmp" || mv "$f.tmp" "$f"
done
# the ids the first commit's numbered code uses (build/br-ids.txt) are pinned; the other names move to 1000 up;
# a file whose pinned text is unchanged keeps its time (BR.java.last), so its users aren't compiled again
for f in $(find "$br" -name BR.java); do
  perl -pe 'BEGIN { open(P, "<", shift) or die; while (<P>) { $p{$1} = $2 if /^(\w+)\s+(\d+)/ } }
    s/(int (\w+) = )(\d+);/$1 . (exists $p{$2} ? $p{$2} : $3 ? 1000 + $3 : 0) . ";"/e' "$base/build/br-ids.txt" "$f" > "$f.pin"
  if cmp -s "$f.pin" "$f.last"; then cp -p "$f.last" "$f"; else cp "$f.pin" "$f" && cp -p "$f" "$f.last"; fi; rm "$f.pin"
done
# ---- aapt ----
out=$target/generated-sources/r
stamp=$target/aapt.stamp
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$target/aar-files/main" -newer "$stamp" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$out"; mkdir -p "$out"
args=(-S "$base/src/main/res"); pkgs=()
for f in "$target"/aar-files/main/*.aar; do
  d=$aars/$(basename "$f" .aar)
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
app=$(grep -o 'package="[^"]*"' "$base/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
aapt package -f -m --auto-add-overlay ${AAPT_EXTRA:-} \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${args[@]}" \
  -J "$out" -F "$target/resources.ap_"
appR=$out/${app//.//}/R.java
# R.txt symbols the AAR classes expect but the patched res lack: alias X_android_Y -> X_Y (android:lStar)
perl -0pi -e '
  my %want; for my $f (glob($ENV{AARS}."/*/R.txt")) { open(my $h,"<",$f); local $/="\n"; while(my $l=<$h>){ my @w=split(" ",$l); $want{$w[2]}=$w[1] if @w>=3; } }
  my %have = map { $_ => 1 } /public static final int(?:\[\])? ([A-Za-z0-9_]+)\s*=/g;
  for my $n (sort keys %want) { next if $have{$n}; next unless $n =~ /^(\w+?)_android_(\w+)$/ && $have{"$1_$2"};
    my $t = "$1_$2"; s{(public static final int $t\s*=[^;]+;)}{$1\n        public static final int $n=$t;}; }
  s/public static final class (\w+) \{/public static class $1 {/g;   # non-final nested classes, so library R can extend them
' "$appR"
# library packages: R classes whose nested classes extend the app R (static fields resolve through the superclass)
types=$(grep -oE '^    public static class [a-z]+' "$appR" | awk '{print $4}')
for p in "${pkgs[@]}"; do
  [ "$p" = "$app" ] && continue
  f=$out/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"; for t in $types; do echo "  public static final class $t extends $app.R.$t {}"; done; echo "}"; } > "$f"
done
# the app was once several modules: their R classes (and the renamed package app) are views of the one app R
# and the renamed packages whose files name a bare R
for p in app com.obladex.hcmv3.{activityfeed,attendance,auth,claim,common,directory,learning,leave,meal,mideria,myapps,noticeboard,payslip,performance,recruitment,requeststatus,syvetec,team,thingstodo,time,worksheet} \
    adapters calendar claim.viewmodel noticeboard ui.swipe app.{activityfeed,adapter,adapter2,approval,attendance,calendar,contact.ui,databinding2,feedback,leave.summary,leave.viewmodel,meal.workflow,overtime,performance,recruitment.requisition,requeststatus,requisition,timelog,transactions,util,view,viewer} \
    app.ui.{adapter,adapters,adapters2,binding4,form}; do
  f=$out/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"; for t in $types; do echo "  public static final class $t extends $app.R.$t {}"; done; echo "}"; } > "$f"
done
touch "$stamp"
echo "aapt: $(find "$out" -name R.java | wc -l) R.java files, apk $(stat -c %s "$target/resources.ap_") bytes"
