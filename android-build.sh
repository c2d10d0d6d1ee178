#!/bin/bash
# Run by Maven in generate-sources, after maven-dependency-plugin copied every AAR to target/aar/.
# Unpacks the AARs, puts their classes into target/classes, and compiles src/main/res plus every
# AAR's res/ with aapt into target/app.ap_ and R.java files under target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")"
APP_PACKAGES=com.ralrevel.lib_base:com.ralrevel.lib_common:com.ralrevel.module_main:com.ralrevel.module_chat:com.ralrevel.module_download:com.ralrevel.module_gift:com.ralrevel.module_growth:com.ralrevel.module_play:com.ralrevel.module_ranking:com.ralrevel.module_record:com.ralrevel.module_sign:com.ralrevel.module_small_manager:com.ralrevel.module_vip:com.ralrevel.share   # packages whose code imports <package>.R
T=target G=target/generated-sources/r
rm -rf $G && mkdir -p $G $T/classes
res=() assets=() pkgs=$APP_PACKAGES
for aar in $T/aar/*.aar; do
  d=${aar%.aar}/ && rm -rf "$d" && unzip -q "$aar" -d "$d"
  for jar in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$jar" ] || continue
    if unzip -p "$jar" | grep -a 'android/support/' >/dev/null; then   # jetify, as the Android Gradle plugin did
      java -jar $T/jarjar.jar process jetify.rules "$jar" "$jar.jetified" && jar=$jar.jetified
    fi
    unzip -qo "$jar" -d $T/classes
  done
  if [ -d "$d"res ]; then   # aapt1 rejects a format on a framework attr (constraintlayout 2.0.4 has some)
    find "$d"res -path '*/values*/*.xml' -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res+=(-S "$d"res)
  fi
  [ -d "$d"assets ] && assets+=(-A "$d"assets)
  # generate <package>.R for each library whose classes use it, unless one is checked in (fixed ids)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml) && p=${pkg//.//}
  if unzip -p "$d"classes.jar | grep -a "$p/R\\\$" >/dev/null && [ ! -f src/main/java/$p/R.java ]; then pkgs+=:$pkg; fi
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -A src/main/assets "${assets[@]}" \
  -J $G --extra-packages "$pkgs" -F $T/app.ap_
# arouter-compiler 1.5.2 (not jetified) looks this type up when it finds @Route or @Autowired
mkdir -p $G/android/support/v4/app && echo 'package android.support.v4.app; public class Fragment {}' > $G/android/support/v4/app/Fragment.java
