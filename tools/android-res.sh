#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in
# target/aar/{main,test}, puts their classes on the class paths, rewrites their resources for
# aapt v1, links the app's resources into target/app.ap_ with Debian's aapt, and writes the R
# classes (the app's, and one per library package whose nested classes extend the app's).
set -euo pipefail
target=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk
app_package=cn.norveren.teamall

unpack() { # $1: main|test, $2: classes folder
    for aar in "$target"/aar/"$1"/*/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir="$target/aar-x/$name"
        [ -d "$dir" ] && continue
        mkdir -p "$dir" "$2"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$2"
        done
        if [ -d "$dir/res" ]; then
            # aapt v1 reads neither <id name=..>, nor format= on android: attributes inside a
            # declare-styleable, nor "@id/" references to ids that no file declares.
            find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
                -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
            find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        fi
        if [ "$1" = test ]; then touch "$dir/.test"; fi
    done
}
unpack main "$target/classes"
unpack test "$target/test-classes"

res_args=(-S src/main/res)
packages=()
for dir in "$target"/aar-x/*/; do
    [ -e "$dir/.test" ] && continue
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

gen="$target/generated-sources/r"
rm -rf "$gen"
mkdir -p "$gen"
[ -d src/main/assets ] && res_args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I "$framework" -J "$gen" -F "$target/app.ap_"

app_r="$gen/${app_package//.//}/R.java"
sed -i 's/public static final class/public static class/' "$app_r"
classes=$(grep -o 'public static class [a-z_]*' "$app_r" | awk '{print $4}')
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
    # androidx.cardview keeps the R of the first commit.
    [ "$pkg" = "$app_package" ] || [ "$pkg" = androidx.cardview ] && continue
    out="$gen/${pkg//.//}/R.java"
    mkdir -p "$(dirname "$out")"
    {
        echo "package $pkg;"
        echo "public final class R {"
        for c in $classes; do echo "    public static class $c extends $app_package.R.$c {}"; done
        echo "}"
    } > "$out"
done
