#!/usr/bin/env python3
"""Build step that Maven runs in generate-sources (see pom.xml).

1. Copies src/main/java into target/build-src, less the files named in the kept-out list
   (first argument; 'none' keeps nothing out).
2. Unpacks the AAR libraries that maven-dependency-plugin copied to target/aars: their classes
   into target/classes (test AARs into target/test-classes), their resources beside them.
3. Links the resources with Debian's aapt v1 against framework-res.apk and writes compact R
   classes for the app's R packages and for each library's own package.
4. Writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')  # replaced by the second argument
APP = 'com.dorrefen.foreoasianapp'
# the other R packages that the code imports; they share the app's ids
EXTRA = [APP + '.commonresourcelib', APP + '.appresourcelib', 'com.dorrefen.foreoapp.faqcare',
         'com.vallator.base.sdk', 'com.dorrefen.bleforeo', 'com.dorrefen.network']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# the old support libraries declare the same attributes as AndroidX: their resources are not linked,
# their R classes get the ids of the names that the linked libraries share with them
OLD_SUPPORT = re.compile(r'^(com\.android\.support|android\.arch)')


def sources(excludes):
    src, dst = os.path.join(ROOT, 'src/main/java'), os.path.join(T, 'build-src')
    # 'none' (the whole-tree profile) keeps out only the files of the list's first part, which
    # stay out for good; the part after the line '# waiting' holds the files not compiled yet
    out = set()
    whole = excludes == 'none'
    if whole:
        excludes = os.path.join(ROOT, 'build-excludes.txt')
    for line in open(excludes, encoding='utf-8'):
        if whole and line.startswith('# waiting'):
            break
        line = line.split('#', 1)[0].strip()
        if line:
            out.add(line)
    shutil.rmtree(dst, ignore_errors=True)
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel in out:
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copyfile(os.path.join(d, f), os.path.join(dst, rel))


def unpack_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for e in z.infolist():
            n = e.filename
            if e.is_dir() or n == 'META-INF/MANIFEST.MF' or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', n):
                continue
            z.extract(e, dest)


def aars():
    """Returns [(dir, package)] of the unpacked main AARs, in pom order."""
    libs = []
    main = sorted(os.listdir(os.path.join(T, 'aars/main')))
    test = sorted(set(os.listdir(os.path.join(T, 'aars/test'))) - set(main))
    for kind, names, classes in (('main', main, 'classes'), ('test', test, 'test-classes')):
        # the class folders start afresh: the library classes only, so that no class of a source
        # file kept out of this build is left over from an earlier one
        shutil.rmtree(os.path.join(T, classes), ignore_errors=True)
        os.makedirs(os.path.join(T, classes))
        for n in names:
            x = os.path.join(T, 'aar', n[:-4])
            if not os.path.exists(os.path.join(x, '.done')):
                shutil.rmtree(x, ignore_errors=True)
                os.makedirs(x)
                with zipfile.ZipFile(os.path.join(T, 'aars', kind, n)) as z:
                    for e in z.infolist():
                        if e.filename.startswith(('res/', 'assets/')) or e.filename in ('AndroidManifest.xml', 'R.txt'):
                            z.extract(e, x)
                        elif e.filename == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', e.filename):
                            unpack_jar(z.read(e), os.path.join(x, 'classes'))
                fix_res(os.path.join(x, 'res'))
                declare_ids(os.path.join(x, 'res'))
                open(os.path.join(x, '.done'), 'w').close()
            if os.path.isdir(os.path.join(x, 'classes')):
                shutil.copytree(os.path.join(x, 'classes'), os.path.join(T, classes), dirs_exist_ok=True)
            if kind == 'main':
                pkg, old = None, bool(OLD_SUPPORT.match(n))
                mf = os.path.join(x, 'AndroidManifest.xml')
                if os.path.exists(mf):
                    m = re.search(r'package="([^"]+)"', open(mf, encoding='utf-8').read())
                    pkg = m and m.group(1)
                libs.append((x, pkg, old))
    return libs


def fix_res(res):
    """aapt v1 reads only the older forms of a few resource declarations: rewrites them in place."""
    if not os.path.isdir(res):
        return
    macros = {}
    for d, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml'):
                s = open(os.path.join(d, f), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s))
    for d, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(d, f)
            s = open(p, encoding='utf-8').read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
            t = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', t)
            t = dedupe_styleable_attrs(t)
            t = re.sub(r'<dimen name="([^"]+)">([\d.]+)%</dimen>',
                       r'<item type="dimen" format="fraction" name="\1">\2%</item>', t)
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)


def dedupe_styleable_attrs(s):
    def one(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', one, s, flags=re.S)


def declare_ids(res):
    """Layouts may name @id/x before their @+id/x: declares every such id in values."""
    ids = set()
    for d, _, files in os.walk(res):
        if os.path.basename(d).startswith('values'):
            continue
        for f in files:
            if f.endswith('.xml'):
                ids |= set(re.findall(r'"@\+?id/([A-Za-z0-9_]+)"', open(os.path.join(d, f), encoding='utf-8').read()))
    if ids:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'zz_declared_ids.xml'), 'w', encoding='utf-8') as f:
            f.write('<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))


def link(libs):
    gen = os.path.join(T, 'r-gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK]
    # the platform resources newer than framework-res.apk, as a second package named android
    extra = os.path.join(T, 'android-extra.apk')
    x = os.path.join(ROOT, 'tools/android-extra')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(x, 'AndroidManifest.xml'),
                    '-S', os.path.join(x, 'res'), '-F', extra], check=True, capture_output=True)
    cmd += ['-I', extra]
    for r in [os.path.join(ROOT, 'src/main/res'), os.path.join(ROOT, 'stubs/src/main/res')] + \
             [os.path.join(x, 'res') for x, _, old in libs if not old]:
        if os.path.isdir(r):
            cmd += ['-S', r]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    cmd += ['--extra-packages', ':'.join(EXTRA), '-J', gen, '--output-text-symbols', gen,
            '-F', os.path.join(T, 'resources.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    symbols = parse_symbols(os.path.join(gen, 'R.txt'))
    out = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(out, ignore_errors=True)
    for p in [APP] + EXTRA:
        write_r(out, p, symbols, None)
    done = {APP} | set(EXTRA)
    # a library R class that the code itself names holds every linked symbol, as in an app build
    # where a library's R also carries its dependencies' resources
    named = code_r_packages()
    for x, pkg, _ in libs:
        rt = os.path.join(x, 'R.txt')
        if pkg and pkg not in done and os.path.exists(rt):
            done.add(pkg)
            write_r(out, pkg, symbols, None if pkg in named else {(t, n) for t, n, _ in read_rtxt(rt)})
    for pkg in stub_packages():
        if pkg not in done:
            done.add(pkg)
            write_r(out, pkg, symbols, None)


def code_r_packages():
    found = set()
    for d, _, files in os.walk(os.path.join(T, 'build-src')):
        for f in files:
            text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            found |= set(re.findall(r'\b([a-z][a-z0-9_]*(?:\.[a-z][a-z0-9_]*)+)\.R\b', text))
    return found


def stub_packages():
    """Stand-ins whose library has an R class name their package in stubs/r-packages.txt."""
    f = os.path.join(ROOT, 'stubs/r-packages.txt')
    if not os.path.exists(f):
        return []
    return [l.strip() for l in open(f) if l.strip() and not l.startswith('#')]


def read_rtxt(path):
    rows = []
    for line in open(path, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            rows.append((parts[1], parts[2], parts[0] + ' ' + parts[3]))
    return rows


def parse_symbols(path):
    sy = {}
    for t, n, v in read_rtxt(path):
        sy.setdefault(t, {})[n] = v
    return sy


def write_r(out, pkg, symbols, only):
    lines = ['package %s;' % pkg, '', 'public final class R {']
    for t in sorted(symbols):
        body = []
        for n, v in symbols[t].items():
            if only is not None and (t, n) not in only:
                continue
            kind, val = v.split(' ', 1)
            if kind == 'int[]':
                body.append('    public static final int[] %s = %s;' % (n, val))
            else:
                body.append('    public static final int %s = %s;' % (n, val))
        if body:
            lines.append('  public static final class %s {' % t)
            lines += body
            lines.append('  }')
    lines.append('}')
    d = os.path.join(out, pkg.replace('.', '/'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def test_config():
    d = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src/main/assets'))
        f.write('android_custom_package=%s\n' % APP)


if __name__ == '__main__':
    T = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else T
    sources(sys.argv[1])
    link(aars())
    test_config()
