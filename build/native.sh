#!/usr/bin/env bash
# Compiles the stand-in native libraries (stubs/native/<name>.c) into <out>/lib<name>.so with gcc
# for the machine the build runs on. Usage: native.sh <stubs/native dir> <out dir> [java home]
# JNI headers come from the JDK: <java home>/include and include/linux.
set -eu
src=$1; out=$2
jhome=${3:-${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}}
[ -f "$jhome/include/jni.h" ] || jhome=$(dirname "$jhome")
mkdir -p "$out"
for c in "$src"/*.c; do
  name=$(basename "$c" .c)
  gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" -o "$out/lib$name.so" "$c" -lpthread
done
