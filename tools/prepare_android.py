#!/usr/bin/env python3
"""The Android part of the Maven build, run at generate-sources (pom.xml).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar go into target/classes (the list of what was put there is kept, so that stale
   classes are removed before the next unpack); its res/ and assets/ are collected.
2. Rewrites copies of the libraries' res that Debian's aapt (aapt1) cannot read as shipped; the
   meaning stays the same.
3. Merges the libraries' manifest entries (providers, meta-data, ...) into the app's manifest.
4. Runs aapt: R.java for the app and every library package (final ids) and the resource package
   (.ap_, assets included) that Robolectric loads.
5. Writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
"""
import argparse
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
UNPACKED = os.path.join(TARGET, "aar")
CLASSES = os.path.join(TARGET, "classes")
CLASS_LIST = os.path.join(TARGET, "aar-classes.txt")
STUB_RES = os.path.join(ROOT, "stubs", "res")
# The packages whose R the stand-ins' resources (stubs/res) stand in for.
STUB_PACKAGES = ["com.stripe.android.ui.core"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
ET.register_namespace("android", ANDROID_NS)
ET.register_namespace("tools", "http://schemas.android.com/tools")


def unpack_aars():
    """Unzips each AAR and puts its jars' classes into target/classes."""
    if os.path.exists(CLASS_LIST):
        with open(CLASS_LIST) as f:
            for name in f.read().splitlines():
                path = os.path.join(CLASSES, name)
                if os.path.isfile(path):
                    os.remove(path)
    shutil.rmtree(UNPACKED, ignore_errors=True)
    extracted = []
    libraries = []
    for aar in sorted(os.listdir(AARS)):
        if not aar.endswith(".aar"):
            continue
        out = os.path.join(UNPACKED, aar[:-4])
        with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith("/") or re.match(r"META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$", entry):
                        continue
                    z.extract(entry, CLASSES)
                    extracted.append(entry)
        libraries.append(out)
    with open(CLASS_LIST, "w") as f:
        f.write("\n".join(sorted(set(extracted))))
    return libraries


def rewrite_values(text):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<font name=\"([^\"]+)\"\s*>([^<]*)</font>", r'<item type="font" name="\1">\2</item>', text)

    def styleable(match):
        body = match.group(2)
        seen = set()

        def attr(m):
            tag = m.group(0)
            name = re.search(r'name="([^"]+)"', tag).group(1)
            if name in seen:
                return ""
            seen.add(name)
            if name.startswith("android:"):
                tag = re.sub(r'\s+format="[^"]*"', "", tag)
            return tag

        body = re.sub(r"<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>", attr, body, flags=re.S)
        return match.group(1) + body + match.group(3)

    return re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)


def copy_res(library):
    """A copy of a library's res that aapt1 reads; None when it has none."""
    res = os.path.join(library, "res")
    if not os.path.isdir(res):
        return None
    for folder in os.listdir(res):
        path = os.path.join(res, folder)
        for name in os.listdir(path):
            if not name.endswith(".xml"):
                continue
            file = os.path.join(path, name)
            with open(file, encoding="utf-8") as f:
                text = f.read()
            if folder.startswith("values"):
                new = rewrite_values(text)
            else:
                # aapt1 rejects forward references; "@+id/" names the same id.
                new = text.replace('"@id/', '"@+id/')
            if new != text:
                with open(file, "w", encoding="utf-8") as f:
                    f.write(new)
    return res


def package_of(manifest):
    return ET.parse(manifest).getroot().get("package")


def merge_manifest(libraries, app_package):
    """The app's manifest with the libraries' application entries and permissions added."""
    tree = ET.parse(os.path.join(ROOT, "src/main/AndroidManifest.xml"))
    root = tree.getroot()
    application = root.find("application")
    present = {(e.tag, e.get("{%s}name" % ANDROID_NS)) for e in list(root) + list(application)}
    for library in libraries:
        manifest = os.path.join(library, "AndroidManifest.xml")
        if not os.path.exists(manifest):
            continue
        with open(manifest, encoding="utf-8") as f:
            text = f.read().replace("${applicationId}", app_package)
        lib = ET.fromstring(text)
        for element in lib.findall("uses-permission"):
            key = (element.tag, element.get("{%s}name" % ANDROID_NS))
            if key not in present:
                present.add(key)
                root.insert(0, element)
        lib_application = lib.find("application")
        if lib_application is None:
            continue
        for element in lib_application:
            key = (element.tag, element.get("{%s}name" % ANDROID_NS))
            if key not in present:
                present.add(key)
                application.append(element)
    out = os.path.join(TARGET, "merged", "AndroidManifest.xml")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    tree.write(out, encoding="utf-8", xml_declaration=True)
    return out


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--min-sdk", required=True)
    parser.add_argument("--target-sdk", required=True)
    args = parser.parse_args()

    libraries = unpack_aars()
    app_manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    app_package = package_of(app_manifest)
    merged = merge_manifest(libraries, app_package)

    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", merged,
               "-I", FRAMEWORK, "--min-sdk-version", args.min_sdk, "--target-sdk-version", args.target_sdk,
               "-S", os.path.join(ROOT, "src/main/res"), "-S", STUB_RES]
    extra_packages = list(STUB_PACKAGES)
    for library in libraries:
        res = copy_res(library)
        if res:
            command += ["-S", res]
        manifest = os.path.join(library, "AndroidManifest.xml")
        if os.path.exists(manifest):
            package = package_of(manifest)
            if package and package != app_package and package not in extra_packages:
                extra_packages.append(package)
    for assets in [os.path.join(ROOT, "src/main/assets")] + [os.path.join(l, "assets") for l in libraries]:
        if os.path.isdir(assets):
            command += ["-A", assets]
    generated = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    resources = os.path.join(TARGET, "resources.ap_")
    command += ["-J", generated, "-F", resources, "--extra-packages", ":".join(extra_packages)]
    result = subprocess.run(command)
    if result.returncode != 0:
        sys.exit(result.returncode)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\n" % merged)
        f.write("android_resource_apk=%s\n" % resources)
        f.write("android_custom_package=%s\n" % app_package)


if __name__ == "__main__":
    main()
