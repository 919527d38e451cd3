#!/usr/bin/env bash
# Links the app's resources with Debian's aapt against the framework's, together with the AARs'
# resources (copied by the build to target/aar), and puts each AAR's classes.jar on the class
# path (target/classes). Writes R.java for com.talbera.app, for every R package the code imports
# and for each AAR's package, and the linked resource file (with the app's assets) that Robolectric reads.
# Usage: link-resources.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
out=$target/generated-sources/r
mkdir -p "$target/classes" "$out" "$target/aapt"

res_args=()
packages=(com.talbera.basic com.talbera.bizlibrary com.talbera.device com.talbera.user
  com.talbera.transaction com.talbera.libcs com.talbera.message com.talbera.other)
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    # aapt reads ids declared as <item type="id">, not the newer <id> tag
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    fi
    if [ -f "$dir/classes.jar" ]; then
      unzip -qo "$dir/classes.jar" -x 'META-INF/MANIFEST.MF' -d "$target/classes"
    fi
  fi
  pkg=""
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
  # The support library's resources stand again, newer, in AndroidX core: its R takes those.
  if [ -d "$dir/res" ] && [[ "$pkg" != android.support.* ]]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -n "$pkg" ]; then
    packages+=("$pkg")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$out" \
  -F "$target/aapt/resources.ap_"
