#!/usr/bin/env bash
# Stand-in for the native engine library libCalvitiaCpp: builds target/libCalvitiaCpp.so for this
# machine's architecture. gen_jni.py writes C that forwards every native of CalvitiaCpp_WrapperJNI
# to the Java engine in stubs/com/calvitia/engine; gcc compiles it against the running JDK's jni.h.
# usage: build.sh BASEDIR TARGET_DIR JAVA_HOME   (run by Maven in the compile phase)
set -euo pipefail
base=$1 target=$2 jdk=$3
jni=("$base"/src/main/java/com/calvitia/corepositioning/cppObjects/swig/CalvitiaCpp_WrapperJNI*.java)
out=$target/native
lib=$target/libCalvitiaCpp.so
mkdir -p "$out"
if [[ -f $lib && $lib -nt ${BASH_SOURCE[0]} && $lib -nt $base/stubs/engine/gen_jni.py ]]; then
  fresh=1
  for f in "${jni[@]}"; do [[ $lib -nt $f ]] || fresh=0; done
  if (( fresh )); then echo "libCalvitiaCpp.so is up to date"; exit 0; fi
fi
python3 "$base/stubs/engine/gen_jni.py" "$out/CalvitiaCpp.c" "${jni[@]}"
gcc -shared -fPIC -O0 -I"$jdk/include" -I"$jdk/include/linux" -o "$lib" "$out/CalvitiaCpp.c"
echo "built $lib"
