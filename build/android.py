#!/usr/bin/env python3
"""Android steps of the Maven build (run in generate-sources by exec-maven-plugin).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars/{main,test}: its classes.jar and
   libs/*.jar go into target/classes (test AARs into target/test-classes), so kotlinc, javac and surefire see them.
2. Copies each runtime AAR's res/ to target/aar-res/<aar>/ with the few edits that Debian's aapt (v1) needs.
3. Runs aapt over src/main/res (first, so the app wins) and the libraries' res: target/generated-sources/r gets the
   app's R (inner classes made non-final) and, per library package, an R whose inner classes extend the app's,
   and target/gamebox.ap_ is the linked resource apk that Robolectric loads.
Usage: android.py <project dir> <build dir>
"""
import os, re, shutil, subprocess, sys, zipfile, io, hashlib

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.galmedex.gamebox'


def unpack_classes(aar_dir, out_dir, stamp_name, build, skip=()):
    aars = sorted(f for f in os.listdir(aar_dir) if f.endswith('.aar') and f not in skip) if os.path.isdir(aar_dir) else []
    stamp = os.path.join(build, stamp_name)
    key = '\n'.join(aars)
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(out_dir):
        return aars
    os.makedirs(out_dir, exist_ok=True)
    for aar in aars:
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                        for entry in jar.namelist():
                            if entry.endswith('/') or entry.upper().startswith('META-INF/MANIFEST') \
                                    or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', entry, re.I):
                                continue
                            if entry.startswith('META-INF/versions/'):
                                continue
                            target = os.path.join(out_dir, entry)
                            os.makedirs(os.path.dirname(target), exist_ok=True)
                            with open(target, 'wb') as f:
                                f.write(jar.read(entry))
    with open(stamp, 'w') as f:
        f.write(key)
    return aars


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/([A-Za-z0-9_]+)', out))


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def fix_res(res_dir, known_attrs):
    """In-place edits that aapt v1 needs (see BUILD-FACTS)."""
    for d in list(os.listdir(res_dir)):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res_dir, d))
    macros = {}
    files = []
    for root, _, names in os.walk(res_dir):
        for n in names:
            if n.endswith('.xml'):
                files.append(os.path.join(root, n))
    for path in files:
        text = open(path, encoding='utf-8').read()
        for name, value in MACRO.findall(text):
            macros[name] = value.strip()
    def newer_attr(name):
        return name not in known_attrs
    for path in files:
        text = open(path, encoding='utf-8').read()
        orig = text
        in_values = os.path.basename(os.path.dirname(path)).startswith('values')
        text = MACRO.sub('', text)
        for _ in range(3):
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if in_values:
            text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([0-9.]+%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
            # framework attributes newer than aapt's framework-res: dropped from styles, kept as app attributes
            # inside declare-styleables so that the libraries' R.styleable.X_android_y fields still exist.
            def style_item(m):
                return '' if newer_attr(m.group(1)) else m.group(0)
            text = re.sub(r'<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>', style_item, text)
            def styleable_attr(m):
                return '<attr name="android_%s" format="float|reference|color|dimension|boolean|integer|string|enum|flags"/>' % m.group(1) \
                    if newer_attr(m.group(1)) else m.group(0)
            text = re.sub(r'<attr\s+name="android:([A-Za-z0-9_]+)"\s*/>', styleable_attr, text)
        else:
            text = re.sub(r'="@id/', '="@+id/', text)
            text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                          lambda m: '' if newer_attr(m.group(1)) else m.group(0), text)
        if text != orig:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text)


def dedupe_newer_attrs(res_dirs):
    """An app attribute made from a framework one (android_x) must be declared once across all libraries."""
    seen = set()
    for res in res_dirs:
        vals = os.path.join(res, 'values')
        if not os.path.isdir(vals):
            continue
        for n in os.listdir(vals):
            path = os.path.join(vals, n)
            text = open(path, encoding='utf-8').read()
            def once(m):
                name = m.group(1)
                if name in seen:
                    return '<attr name="%s"/>' % name
                seen.add(name)
                return m.group(0)
            new = re.sub(r'<attr name="(android_[A-Za-z0-9_]+)" format="[^"]*"/>', once, text)
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)


def main():
    project, build = sys.argv[1], sys.argv[2]
    main_aars = unpack_classes(os.path.join(build, 'aars', 'main'), os.path.join(build, 'classes'),
                               'aars-main.stamp', build)
    unpack_classes(os.path.join(build, 'aars', 'test'), os.path.join(build, 'test-classes'),
                   'aars-test.stamp', build, set(main_aars))

    res_root = os.path.join(build, 'aar-res')
    stamp = os.path.join(build, 'aar-res.stamp')
    key = '\n'.join(main_aars)
    packages = {}
    if not (os.path.exists(stamp) and open(stamp).read() == key):
        shutil.rmtree(res_root, ignore_errors=True)
        os.makedirs(res_root)
        known = framework_attrs()
        for aar in main_aars:
            name = aar[:-4]
            with zipfile.ZipFile(os.path.join(build, 'aars', 'main', aar)) as z:
                manifest = z.read('AndroidManifest.xml').decode('utf-8')
                pkg = re.search(r'package="([^"]+)"', manifest).group(1)
                dest = os.path.join(res_root, name)
                os.makedirs(dest)
                with open(os.path.join(dest, 'package'), 'w') as f:
                    f.write(pkg)
                for entry in z.namelist():
                    if entry.startswith('res/') and not entry.endswith('/'):
                        target = os.path.join(dest, entry)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, 'wb') as f:
                            f.write(z.read(entry))
            if os.path.isdir(os.path.join(dest, 'res')):
                fix_res(os.path.join(dest, 'res'), known)
        dedupe_newer_attrs([os.path.join(res_root, d, 'res') for d in sorted(os.listdir(res_root))])
        with open(stamp, 'w') as f:
            f.write(key)
    lib_res = []
    for d in sorted(os.listdir(res_root)):
        packages[d] = open(os.path.join(res_root, d, 'package')).read().strip()
        if os.path.isdir(os.path.join(res_root, d, 'res')):
            lib_res.append(os.path.join(res_root, d, 'res'))

    gen = os.path.join(build, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(project, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-S', os.path.join(project, 'src', 'main', 'res')]
    for r in lib_res:
        cmd += ['-S', r]
    cmd += ['-J', gen, '-F', os.path.join(build, 'gamebox.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)

    r_path = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    text = open(r_path, encoding='utf-8').read()
    text = text.replace('public static final class', 'public static class')
    with open(r_path, 'w', encoding='utf-8') as f:
        f.write(text)
    inner = re.findall(r'public static class (\w+) \{', text)
    for pkg in sorted(set(packages.values())):
        if pkg == APP_PACKAGE:
            continue
        body = ''.join('    public static final class %s extends %s.R.%s {}\n' % (c, APP_PACKAGE, c) for c in inner)
        out = os.path.join(gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'w', encoding='utf-8') as f:
            f.write('package %s;\n\n/** Made by build/android.py: this library\'s ids are the app\'s. */\n'
                    'public final class R {\n%s}\n' % (pkg, body))


if __name__ == '__main__':
    main()
