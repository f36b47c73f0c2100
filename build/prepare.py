#!/usr/bin/env python3
"""Runs before compiling: puts each unpacked AAR's classes on the class path, makes R.java
and the resource apk with Debian's aapt, and copies the first commit's sources, less those
named in build/excluded-sources.txt, to target/src."""
import glob, os, re, shutil, subprocess, sys, zipfile

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import arouter

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'cn.mtjandroidkc.plpctseasy'


def unpack_aars():
    for f in sorted(glob.glob(os.path.join(T, 'aar-files', '*.aar'))):
        d = os.path.join(T, 'aar', os.path.basename(f)[:-4])
        if not os.path.isdir(d):
            zipfile.ZipFile(f).extractall(d)


def unpack_classes():
    out = os.path.join(T, 'classes')
    os.makedirs(out, exist_ok=True)
    for jar in sorted(glob.glob(os.path.join(T, 'aar', '*', 'classes.jar'))):
        with zipfile.ZipFile(jar) as z:
            for n in z.namelist():
                if (n.endswith('.class') and not n.startswith('META-INF/')) or n.endswith('.kotlin_module'):
                    z.extract(n, out)


def fix_library_res(src, dst):
    """Rewrites the three aapt2-only spellings that aapt v1 refuses."""
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for f in glob.glob(os.path.join(dst, '**', '*.xml'), recursive=True):
        s = open(f, encoding='utf-8').read()
        t = s.replace('<id name=', '<item type="id" name=').replace('"@id/', '"@+id/')
        t = re.sub(r'<attr ([^>]*?)\s*format="[^"]*"([^>]*name="android:[^"]+"[^>]*)>', r'<attr \1\2>', t)
        t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)


def library_packages(aar_dir):
    m = re.search(r'package="([^"]+)"', open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1)


def make_resources():
    src_java = os.path.join(ROOT, 'src', 'main', 'java')
    packages = set()
    for f in glob.glob(os.path.join(src_java, '**', '*.*'), recursive=True):
        for m in re.finditer(r'^import ([\w.]+)\.R$', open(f, encoding='utf-8', errors='replace').read(), re.M):
            packages.add(m.group(1))
    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
            '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
            '-S', os.path.join(ROOT, 'src', 'main', 'res'),
            '-I', FRAMEWORK,
            '-J', os.path.join(T, 'generated-sources', 'r'),
            '-F', os.path.join(T, 'resources.ap_')]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        args += ['-A', assets]
    for aar in sorted(glob.glob(os.path.join(T, 'aar', '*'))):
        res = os.path.join(aar, 'res')
        if os.path.isdir(res) and os.listdir(res):
            dst = os.path.join(T, 'aar-res', os.path.basename(aar))
            fix_library_res(res, dst)
            args += ['-S', dst]
        if os.path.exists(os.path.join(aar, 'AndroidManifest.xml')):
            packages.add(library_packages(aar))
    packages.discard(APP_PACKAGE)
    args += ['--extra-packages', ':'.join(sorted(packages))]
    os.makedirs(os.path.join(T, 'generated-sources', 'r'), exist_ok=True)
    subprocess.run(args, check=True)


def copy_sources():
    excluded = set()
    for line in open(os.path.join(ROOT, 'build', 'excluded-sources.txt'), encoding='utf-8'):
        line = line.strip()
        if line and not line.startswith('#'):
            excluded.add(line)
    src = os.path.join(ROOT, 'src', 'main', 'java')
    dst = os.path.join(T, 'src')
    shutil.rmtree(dst, ignore_errors=True)
    for f in glob.glob(os.path.join(src, '**', '*.*'), recursive=True):
        rel = os.path.relpath(f, ROOT)
        if rel not in excluded:
            out = os.path.join(dst, os.path.relpath(f, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(f, out)


if __name__ == '__main__':
    unpack_aars()
    unpack_classes()
    arouter.jetify()
    make_resources()
    copy_sources()
