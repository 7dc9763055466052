#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs and the pull-to-refresh apklib that
# copy-dependencies put in target/aar-files, then runs aapt to make R and target/resources.ap_.
# Usage: resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1 framework=$2
mkdir -p "$target/aar" "$target/apklib" "$target/classes" "$target/generated-sources/r"
res_args=() packages=()
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ]; then
    unzip -qo "$f" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
ptr="$target/apklib/pulltorefresh"
if [ ! -d "$ptr" ]; then
  unzip -qo "$target"/aar-files/library-*.apklib -d "$ptr"
  # PullToRefreshWebView (and WebView2, built on it) needs FloatMath, which API 35 lacks, and nothing uses it.
  rm -f "$ptr"/src/com/handmark/pulltorefresh/library/PullToRefreshWebView.java \
    "$ptr"/src/com/handmark/pulltorefresh/library/extras/PullToRefreshWebView2.java
fi
res_args+=(-S "$ptr/res") packages+=(com.handmark.pulltorefresh.library)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I "$framework" -F "$target/resources.ap_"
