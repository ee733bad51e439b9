#!/usr/bin/env python3
"""Resource step of the Maven build (run from the project root by exec-maven-plugin).

1. Unzips each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and libs/*.jar
   go into target/classes (test-only AARs into target/test-classes), its res/ into target/aar-res.
2. Runs Debian's aapt over src/main/res and every AAR's res: R.java for the app and R.txt, and the
   compiled resources (target/resources.ap_).
3. Writes R.java for each library package from that AAR's R.txt with the ids of aapt's R.txt.
4. Writes Robolectric's test_config.properties, pointing it at these resources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
AARS, UNPACKED, RES = f"{T}/aars", f"{T}/aar-unpacked", f"{T}/aar-res"
GEN, SYMBOLS, APK = f"{T}/generated-sources/r", f"{T}/r", f"{T}/resources.ap_"
MANIFEST, APP_RES = f"{ROOT}/src/main/AndroidManifest.xml", f"{ROOT}/src/main/res"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_ONLY = ("androidx.test",)


def newest(paths):
    times = [os.path.getmtime(p) for p in paths if os.path.exists(p)]
    return max(times) if times else 0


def unpack(aars):
    shutil.rmtree(UNPACKED, ignore_errors=True)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = f"{UNPACKED}/{name}"
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        classes = f"{T}/test-classes" if name.startswith(TEST_ONLY) else f"{T}/classes"
        for jar in [f"{out}/classes.jar"] + glob.glob(f"{out}/libs/*.jar"):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if (entry.endswith(".kotlin_module") or not entry.startswith("META-INF/")) and not entry.endswith("/"):
                            z.extract(entry, classes)


def copy_res(name, src, ids):
    """Copies an AAR's res with aapt1's fixes, gathering every @+id it declares."""
    for path in glob.glob(f"{src}/**/*.xml", recursive=True):
        rel = os.path.relpath(path, src)
        text = open(path, encoding="utf-8").read()
        ids.update(re.findall(r'@\+id/([\w.]+)', text))
        if rel.startswith("values"):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
        dest = f"{RES}/{name}/{rel}"
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        open(dest, "w", encoding="utf-8").write(text)
    for path in glob.glob(f"{src}/**/*", recursive=True):
        if os.path.isfile(path) and not path.endswith(".xml"):
            dest = f"{RES}/{name}/{os.path.relpath(path, src)}"
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy(path, dest)


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)


def read_symbols(path):
    values, styleables = {}, {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        if kind == "int[]":
            styleables[name] = value.strip()
        else:
            values[(rtype, name)] = value.strip()
    return values, styleables


def write_r(package, entries, values, styleables):
    types = {}
    for kind, rtype, name in entries:
        if kind == "int[]":
            if name in styleables:
                types.setdefault(rtype, []).append(f"public static int[] {name} = {styleables[name]};")
        elif (rtype, name) in values:
            types.setdefault(rtype, []).append(f"public static int {name} = {values[(rtype, name)]};")
    body = "".join(f"  public static final class {t} {{\n    " + "\n    ".join(lines) + "\n  }\n"
                   for t, lines in sorted(types.items()))
    out = f"{GEN}/{package.replace('.', '/')}/R.java"
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, "w", encoding="utf-8").write(f"package {package};\n\npublic final class R {{\n{body}}}\n")


def main():
    aars = sorted(glob.glob(f"{AARS}/*.aar"))
    inputs = aars + [MANIFEST, __file__] + glob.glob(f"{APP_RES}/**/*", recursive=True)
    stamp = f"{T}/resources.stamp"
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= newest(inputs) and os.path.exists(f"{T}/classes/androidx"):
        return
    unpack(aars)
    shutil.rmtree(RES, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(SYMBOLS, exist_ok=True)
    ids, res_dirs = set(re.findall(r'@\+id/([\w.]+)', " ".join(
        open(p, encoding="utf-8").read() for p in glob.glob(f"{APP_RES}/**/*.xml", recursive=True)))), []
    libraries = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = f"{UNPACKED}/{name}"
        if os.path.isdir(f"{out}/res"):
            copy_res(name, f"{out}/res", ids)
            if os.path.isdir(f"{RES}/{name}"):
                res_dirs.append(f"{RES}/{name}")
        if os.path.exists(f"{out}/R.txt") and os.path.getsize(f"{out}/R.txt") > 0:
            libraries.append((package_of(f"{out}/AndroidManifest.xml"), f"{out}/R.txt"))
    os.makedirs(f"{RES}/zz_ids/values", exist_ok=True)
    open(f"{RES}/zz_ids/values/ids.xml", "w").write("<resources>\n" + "".join(
        f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")
    os.makedirs(GEN, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
               "-S", APP_RES]
    for d in res_dirs + [f"{RES}/zz_ids"]:
        command += ["-S", d]
    command += ["-J", GEN, "--output-text-symbols", SYMBOLS, "-F", APK]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    values, styleables = read_symbols(f"{SYMBOLS}/R.txt")
    app = package_of(MANIFEST)
    merged = {}
    for package, rtxt in libraries:
        if package != app:
            entries = merged.setdefault(package, [])
            for line in open(rtxt, encoding="utf-8"):
                parts = line.split(None, 3)
                if len(parts) == 4:
                    entries.append(tuple(parts[:3]))
    for package, entries in merged.items():
        write_r(package, sorted(set(entries)), values, styleables)
    config = f"{T}/test-classes/com/android/tools/test_config.properties"
    os.makedirs(os.path.dirname(config), exist_ok=True)
    os.makedirs(f"{T}/assets", exist_ok=True)
    open(config, "w").write(f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={APK}\n"
                            f"android_merged_assets={T}/assets\nandroid_custom_package={app}\n")
    open(stamp, "w").write("")


if __name__ == "__main__":
    main()
