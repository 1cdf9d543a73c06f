#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: classes.jar and libs/*.jar
   go into target/classes (the compile and test class path), res/ into target/aar-res, cleaned of
   what Debian's aapt 1 can't read.
2. Links src/main/res with every library's res/ against android-all 14 (target/android-all-link.jar),
   writing R sources to target/generated-sources/aapt and the resource apk target/resources.ap_.
3. Writes com/android/tools/test_config.properties, which Robolectric reads from the test class path.
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.abspath(__file__))
T = os.path.join(ROOT, 'target')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APK = os.path.join(T, 'resources.ap_')
ANDROID = 'http://schemas.android.com/apk/res/android'
for prefix, uri in (('android', ANDROID), ('app', 'http://schemas.android.com/apk/res-auto'),
                    ('tools', 'http://schemas.android.com/tools'),
                    ('xliff', 'urn:oasis:names:tc:xliff:document:1.2')):
    ET.register_namespace(prefix, uri)


def unpack(aar, res_dir):
    """Classes onto the class path, res/ into res_dir; returns the library's package if it has resources."""
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with zipfile.ZipFile(z.open(name)) as jar:
                    for entry in jar.namelist():
                        if not entry.endswith('/') and not entry.startswith('META-INF/'):
                            jar.extract(entry, classes)
            elif name.startswith('res/') and not name.endswith('/'):
                z.extract(name, res_dir)
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        r_txt = z.read('R.txt').decode('utf-8') if 'R.txt' in z.namelist() else ''
    return re.search(r'package="([^"]+)"', manifest).group(1) if r_txt.strip() else None


def clean_values(path, attrs):
    tree = ET.parse(path)
    root = tree.getroot()
    for child in list(root):
        name = child.get('name')
        if child.tag == 'macro':
            root.remove(child)
        elif child.tag == 'id':
            child.tag = 'item'
            child.set('type', 'id')
        elif child.tag == 'dimen' and (child.text or '').strip().endswith('%'):
            child.tag = 'item'
            child.set('type', 'dimen')
            child.set('format', 'fraction')
        elif child.tag == 'attr':
            if name in attrs:
                root.remove(child)  # the same attr defined again in another library: keep the first
            attrs.add(name)
        elif child.tag == 'declare-styleable':
            seen = set()
            for attr in list(child):
                a = attr.get('name')
                if a is None:
                    continue
                if a in seen:
                    child.remove(attr)
                    continue
                seen.add(a)
                if a.startswith('android:'):
                    attr.attrib.pop('format', None)
                elif attr.get('format') or len(attr):
                    if a in attrs:
                        attr.attrib.pop('format', None)
                        for sub in list(attr):
                            attr.remove(sub)
                    attrs.add(a)
    tree.write(path, encoding='utf-8', xml_declaration=True)


def clean(res_dir, attrs):
    macros = {}
    for path in glob.glob(os.path.join(res_dir, 'values*/*.xml')):
        for m in ET.parse(path).getroot().iter('macro'):
            macros[m.get('name')] = m.text
    for path in sorted(glob.glob(os.path.join(res_dir, 'values*/*.xml'))):
        clean_values(path, attrs)
    for path in glob.glob(os.path.join(res_dir, '*/*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        fixed = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        if '/layout' in path:
            fixed = re.sub(r'"@id/', '"@+id/', fixed)
        if fixed != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(fixed)


def main():
    aars = sorted(glob.glob(os.path.join(T, 'aars', '*.aar')))
    stamp = os.path.join(T, 'aar-res', '.packages')
    if os.path.exists(stamp) and all(os.path.getmtime(a) <= os.path.getmtime(stamp) for a in aars):
        packages = open(stamp).read().split()
    else:
        shutil.rmtree(os.path.join(T, 'aar-res'), ignore_errors=True)
        packages, attrs = [], set()
        for aar in aars:
            res_dir = os.path.join(T, 'aar-res', os.path.basename(aar)[:-4])
            package = unpack(aar, res_dir)
            if package and package not in packages:
                packages.append(package)
            if os.path.isdir(os.path.join(res_dir, 'res')):
                clean(os.path.join(res_dir, 'res'), attrs)
        with open(stamp, 'w') as f:
            f.write('\n'.join(packages))
    gen = os.path.join(T, 'generated-sources', 'aapt')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST,
           '-I', os.path.join(T, 'android-all-link.jar'), '-J', gen, '-F', APK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for res in sorted(glob.glob(os.path.join(T, 'aar-res', '*', 'res'))):
        cmd += ['-S', res]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    cmd += ['--extra-packages', ':'.join(packages)]
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed')
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\nandroid_resource_apk={APK}\n')


if __name__ == '__main__':
    main()
