#!/bin/bash
# Run by Maven with the android-all jar, the monitor AAR and java.home: builds stubs/' JNI library,
# the resources under R.java's ids and Robolectric's test config.
set -e
t=target
mkdir -p $t/public/values $t/test-classes/com/android/tools
gcc -shared -fPIC -I"$3/include" -I"$3/include/linux" stubs/monoruntime.c -o $t/libmonoruntime.so
unzip -p "$2" classes.jar > $t/monitor.jar
# Each resource that exists is made public under its id in R.java.
awk '/final class/ { t = $5 } /final int/ { split ($5, a, /[=;]/); print t, a[1], a[2] }' src/main/java/solveto/app2016/R.java |
while read type name id; do
	case $type in
	id) echo "<item type=\"id\" name=\"$name\"/>" ;;
	layout|menu|drawable) ls src/main/res/$type/$name.* > /dev/null 2>&1 || continue ;;
	*) grep -q "<${type/array/string-array} name=\"$name\"" src/main/res/values/*.xml || continue ;;
	esac
	echo "<public type=\"$type\" name=\"$name\" id=\"$id\"/>"
done | { echo '<resources>'; cat; echo '</resources>'; } > $t/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S $t/public --auto-add-overlay -I "$1" -F $t/app.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=solveto.app2016\n' \
	$PWD/$t/app.ap_ $PWD/src/main/AndroidManifest.xml > $t/test-classes/com/android/tools/test_config.properties
