#!/bin/sh
# Run by Maven before the tests: packages the app's resources with Debian's aapt under
# R.java's ids, and takes the classes of androidx.test:monitor out of its AAR.
set -e
mkdir -p target/ids/values target/monitor
{
  echo '<resources>'
  awk '/static final class/ { type = $5 }
    /static int/ { split($4, f, "[=;]"); printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, f[1], f[2] }' \
    src/main/java/com/solvera/tabletstempelapp/R.java
  echo '</resources>'
} > target/ids/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/ids --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F target/tabletstempelapp.apk
cd target/monitor && jar xf ../monitor-1.8.0.aar classes.jar
