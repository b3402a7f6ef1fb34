#!/usr/bin/env python3
"""generate-sources step of the Maven build.

1. Unzips each AAR (copied to <build>/aars by maven-dependency-plugin): classes.jar and libs/*.jar
   into <build>/classes, res/ into <build>/aar-res/<name> with the rewrites aapt1 needs.
2. Copies src/main/java into <build>/src-in, less the files named in build-excludes.txt (unless
   the second argument is "true": -Dall) and in build-left-out.txt (always).
3. Runs Debian's aapt over src/main/res and the AARs' res: R.java (one per package) into
   <build>/generated-sources/r, resources into <build>/resources.ap_.
"""
import os, re, shutil, subprocess, sys, zipfile, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
ALL = len(sys.argv) > 2 and sys.argv[2] == 'true'
EXCLUDES = sys.argv[3] if len(sys.argv) > 3 else os.path.join(ROOT, 'build-excludes.txt')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def listed(name):
    path = os.path.join(ROOT, name)
    if not os.path.exists(path):
        return set()
    out = set()
    for line in open(path, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            out.add(line)
    return out


# ---------------------------------------------------------------- 1. AARs
def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)

    def dedupe(m):
        seen, lines = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            lines.append(line)
        return '\n'.join(lines)
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)
    return text


def unzip_aars():
    aars = sorted(glob.glob(os.path.join(BUILD, 'aars', '*.aar')))
    classes = os.path.join(BUILD, 'classes')
    resroot = os.path.join(BUILD, 'aar-res')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    macros = {}
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(resroot, name)
        stamp = os.path.join(dest, '.done2')
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace') if 'AndroidManifest.xml' in names else ''
            pkg = re.search(r'package="([^"]+)"', manifest)
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in names)
            if not os.path.exists(stamp):
                for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
                    tmp = os.path.join(BUILD, 'tmp.jar')
                    with open(tmp, 'wb') as f:
                        f.write(z.read(jar))
                    with zipfile.ZipFile(tmp) as j:
                        for member in j.namelist():
                            if member.startswith('META-INF/') and not member.startswith('META-INF/services') \
                                    and not member.endswith('.kotlin_module'):
                                continue
                            j.extract(member, classes)
                    os.remove(tmp)
                if os.path.isdir(dest):
                    shutil.rmtree(dest)
                os.makedirs(dest)
                for n in names:
                    if n.startswith('res/') and not n.endswith('/'):
                        folder = n.split('/')[1]
                        v = re.search(r'-v(\d+)', folder)
                        if v and int(v.group(1)) > 29:
                            continue
                        z.extract(n, dest)
                if name.startswith('monitor-'):
                    with zipfile.ZipFile(aar) as z2, open(os.path.join(BUILD, 'tmp.jar'), 'wb') as f:
                        f.write(z2.read('classes.jar'))
                    test_classes = os.path.join(BUILD, 'test-classes')
                    with zipfile.ZipFile(os.path.join(BUILD, 'tmp.jar')) as j:
                        j.extractall(test_classes)
                    os.remove(os.path.join(BUILD, 'tmp.jar'))
                open(stamp, 'w').close()
        res = os.path.join(dest, 'res')
        if has_res and os.path.isdir(res):
            res_dirs.append(res)
            if pkg:
                packages.append(pkg.group(1))
            for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2)
    # rewrites (idempotent)
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, '*', '*.xml')):
            text = open(f, encoding='utf-8').read()
            new = text
            folder = os.path.basename(os.path.dirname(f))
            if folder.startswith('values'):
                new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
                new = fix_values(new)
            else:
                new = re.sub(r'="@id/', '="@+id/', new)
                new = re.sub(r'\s*android:lStar="[^"]*"', '', new)
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
            if folder.startswith('values'):
                new = re.sub(r'(<item name="[^"]+">)@macro/', r'\1', new)
            if new != text:
                open(f, 'w', encoding='utf-8').write(new)
    return res_dirs, packages


# ---------------------------------------------------------------- 2. sources
def copy_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(BUILD, 'src-in')
    skip = listed('build-left-out.txt') | (set() if ALL else listed(EXCLUDES))
    wanted = {}
    for dirpath, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), os.path.join(ROOT))
            if rel in skip or not (f.endswith('.java') or f.endswith('.kt')):
                continue
            wanted[os.path.relpath(os.path.join(dirpath, f), src)] = os.path.join(dirpath, f)
    have = set()
    for dirpath, _, files in os.walk(out):
        for f in files:
            have.add(os.path.relpath(os.path.join(dirpath, f), out))
    for rel in have - set(wanted):
        os.remove(os.path.join(out, rel))
    for rel, path in wanted.items():
        target = os.path.join(out, rel)
        if rel in have and os.path.getmtime(target) >= os.path.getmtime(path) and os.path.getsize(target) == os.path.getsize(path):
            continue
        os.makedirs(os.path.dirname(target), exist_ok=True)
        shutil.copy2(path, target)
    print('prepare: %d source files in the build, %d left out' % (len(wanted), len(skip)))


# ---------------------------------------------------------------- 3. aapt
def run_aapt(res_dirs, packages):
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    gen = os.path.join(BUILD, 'generated-sources', 'r')
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    extra = [p for p in dict.fromkeys(packages + [l for l in listed('build/extra-packages.txt')]) if p != 'soldafen.nginx.annularlight']
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(BUILD, 'resources.ap_'),
            '--max-res-version', '29']
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    # android:lStar (API 31) is not in aapt1's framework: put it back into ColorStateListItem
    for rfile in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(rfile, encoding='utf-8').read()
        m = re.search(r'public static final int\[\] ColorStateListItem\s*=\s*\{\s*([^}]*)\};', text)
        if not m or '0x0101064b' in m.group(1):
            continue
        ids = [x.strip() for x in m.group(1).split(',') if x.strip()]
        names = re.findall(r'public static final int (ColorStateListItem_[A-Za-z_]+)\s*=\s*(\d+);', text)
        attrs = sorted(ids + ['0x0101064b'], key=lambda x: int(x, 16))
        text = text.replace(m.group(0), 'public static final int[] ColorStateListItem={\n      %s\n    };' % ', '.join(attrs))
        for n, idx in names:
            old = ids[int(idx)]
            text = re.sub(r'\b%s\s*=\s*%s;' % (n, idx), '%s=%d;' % (n, attrs.index(old)), text)
        text = re.sub(r'public static final int ColorStateListItem_android_alpha\s*=',
                      'public static final int ColorStateListItem_android_lStar=%d;\n    public static final int ColorStateListItem_android_alpha=' % attrs.index('0x0101064b'), text)
        open(rfile, 'w', encoding='utf-8').write(text)


if __name__ == '__main__':
    os.makedirs(BUILD, exist_ok=True)
    res_dirs, packages = unzip_aars()
    copy_sources()
    run_aapt(res_dirs, packages)
