#!/usr/bin/env python3
"""The Android part of the Maven build (run in the initialize phase).

- Unpacks the classes of the AARs that Maven copied to target/aar/{main,test} into target/classes
  (test-only AARs into target/test-classes); AARs still built on android.support go through Jetifier first.
- Collects the resources of the app and of every AAR (plus react-native-exception-handler's), mends what
  Debian's aapt v1 can't read, and runs aapt: R classes go to target/generated-sources/aapt, the
  resource package to target/resources.ap_.
- Writes com/android/tools/test_config.properties, with which Robolectric finds the manifest and resources.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.selvalor"
NPM_RES = [("com.masteratul.exceptionhandler",
            os.path.join(base, "node_modules/react-native-exception-handler/android/src/main/res"))]


def unpack_classes(aar, out):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for name in jars:
            tmp = os.path.join(target, "tmp.jar")
            with open(tmp, "wb") as f:
                f.write(z.read(name))
            with zipfile.ZipFile(tmp) as j:
                for member in j.namelist():
                    if member.endswith((".class", ".kotlin_module")) or not (member.endswith("/") or member.startswith("META-INF/")):
                        j.extract(member, out)
            os.remove(tmp)


def needs_jetifier(aar):
    with zipfile.ZipFile(aar) as z:
        if "classes.jar" not in z.namelist():
            return False
        with zipfile.ZipFile(io.BytesIO(z.read("classes.jar"))) as j:
            return any(b"android/support/" in j.read(n) for n in j.namelist() if n.endswith(".class"))


def jetify(aars):
    out_dir = os.path.join(target, "aar", "jetified")
    os.makedirs(out_dir, exist_ok=True)
    cp = ":".join(glob.glob(os.path.join(target, "jetifier", "*.jar")))
    result = []
    todo = []
    for aar in aars:
        out = os.path.join(out_dir, os.path.basename(aar))
        if os.path.basename(aar).startswith("androidx.") or not needs_jetifier(aar):
            result.append(aar)
            continue
        if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime(aar):
            todo += [aar, out]
        result.append(out)
    if todo:
        subprocess.run(["java", "-cp", cp, os.path.join(base, "tools", "Jetify.java")] + todo, check=True)
    return result


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', manifest).group(1)


def fix_res(res):
    """Rewrites what aapt v1 (API 29) rejects in library resources."""
    for d in glob.glob(os.path.join(res, "*-v3[0-9]*")):
        shutil.rmtree(d)
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'(<attr[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r"\1", new)
        new = re.sub(r'(<attr)\s+format="[^"]*"([^>]*name="android:[^"]+")', r"\1\2", new)
        new = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                     r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        if os.path.basename(os.path.dirname(path)).startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def main():
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    shutil.rmtree(os.path.join(target, "src"), ignore_errors=True)

    main_aars = jetify(sorted(glob.glob(os.path.join(target, "aar", "main", "*.aar"))))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(target, "aar", "test", "*.aar")))
                 if os.path.basename(a) not in main_names]
    stamp = os.path.join(target, "aar", ".unpacked")
    unpacked = "\n".join(main_aars + ["test:"] + test_aars)
    if not os.path.exists(stamp) or open(stamp).read() != unpacked:
        for aar in main_aars:
            unpack_classes(aar, classes)
        for aar in test_aars:
            unpack_classes(aar, test_classes)
        with open(stamp, "w") as f:
            f.write(unpacked)

    # Resources
    res_root = os.path.join(target, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, packages = [], []
    for aar in main_aars:
        with zipfile.ZipFile(aar) as z:
            members = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            if not members:
                continue
            out = os.path.join(res_root, os.path.basename(aar)[:-4])
            for n in members:
                z.extract(n, out)
        fix_res(os.path.join(out, "res"))
        res_dirs.append(os.path.join(out, "res"))
        packages.append(aar_package(aar))
    for pkg, res in NPM_RES:
        out = os.path.join(res_root, pkg, "res")
        shutil.copytree(res, out)
        res_dirs.append(out)
        packages.append(pkg)
    gen = os.path.join(target, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-S", os.path.join(base, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(sorted(set(packages) - {APP_PACKAGE})),
            "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)

    cfg = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


main()
