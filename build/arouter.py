#!/usr/bin/env python3
"""ARouter's two build steps, done here as the Android Gradle plugin and ARouter's own Gradle plugin do them.

jetify (called by prepare.py, before kapt): arouter-api 1.5.2 and arouter-compiler 1.5.2 still name the support
library (android.support.v4.app.Fragment, ActivityCompat, ...). An AndroidX Gradle build rewrites them with Jetifier;
here the same names are rewritten in the class files: the unpacked arouter-api classes in target/classes, and a copy
of the annotation processor, target/kapt-processors/arouter-compiler-androidx.jar, that kapt runs.

register (after compiling, `python3 build/arouter.py register`): what ARouter's auto-register plugin
(com.alibaba.arouter / arouter-register) does: LogisticsCenter.loadRouterMap() gets a call
register("com.alibaba.android.arouter.routes.ARouter$$Root$$...") for every generated route root, provider group and
interceptor group, so ARouter.init() loads the tables from the class path instead of scanning dex files."""
import glob, os, re, struct, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')

# Jetifier's mapping for the support-library names these two artifacts use.
SUPPORT_TO_ANDROIDX = {
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/annotation/NonNull': 'androidx/annotation/NonNull',
    'android/support/annotation/Nullable': 'androidx/annotation/Nullable',
    'android/support/annotation/RequiresApi': 'androidx/annotation/RequiresApi',
}
_NAMES = {}
for _old, _new in SUPPORT_TO_ANDROIDX.items():
    _NAMES[_old] = _new
    _NAMES[_old.replace('/', '.')] = _new.replace('/', '.')
_NAME_RE = re.compile('(' + '|'.join(re.escape(n) for n in sorted(_NAMES, key=len, reverse=True)) + ')(?![\\w])')

ROUTES_DIR = 'com/alibaba/android/arouter/routes'
LOGISTICS_CENTER = 'com/alibaba/android/arouter/core/LogisticsCenter.class'
REGISTERED_PREFIXES = ('ARouter$$Root$$', 'ARouter$$Providers$$', 'ARouter$$Interceptors$$')


def read_constant_pool(data):
    """Returns ([(tag, raw bytes after the tag)], offset after the pool); index 0 and long/double's second slot are None."""
    count = struct.unpack_from('>H', data, 8)[0]
    entries, pos, i = [None], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack_from('>H', data, pos + 1)[0]
            size = 2 + n
        elif tag in (3, 4, 9, 10, 11, 12, 17, 18):
            size = 4
        elif tag in (5, 6):
            size = 8
        elif tag in (7, 8, 16, 19, 20):
            size = 2
        elif tag == 15:
            size = 3
        else:
            raise ValueError('unknown constant pool tag %d' % tag)
        entries.append((tag, data[pos + 1:pos + 1 + size]))
        pos += 1 + size
        i += 1
        if tag in (5, 6):
            entries.append(None)
            i += 1
    return entries, pos


def write_constant_pool(entries):
    out = [struct.pack('>H', len(entries))]
    for e in entries[1:]:
        if e is not None:
            out.append(bytes([e[0]]) + e[1])
    return b''.join(out)


def utf8(s):
    b = s.encode('utf-8')
    return (1, struct.pack('>H', len(b)) + b)


def jetify_class(data):
    entries, end = read_constant_pool(data)
    changed = False
    for i, e in enumerate(entries):
        if e is not None and e[0] == 1:
            s = e[1][2:].decode('utf-8', errors='surrogatepass')
            t = _NAME_RE.sub(lambda m: _NAMES[m.group(1)], s)
            if t != s:
                entries[i] = utf8(t)
                changed = True
    return data[:8] + write_constant_pool(entries) + data[end:] if changed else data


def jetify():
    classes = os.path.join(T, 'classes', 'com', 'alibaba', 'android', 'arouter')
    for f in glob.glob(os.path.join(classes, '**', '*.class'), recursive=True):
        data = open(f, 'rb').read()
        new = jetify_class(data)
        if new != data:
            open(f, 'wb').write(new)
    procs = os.path.join(T, 'kapt-processors')
    src = os.path.join(procs, 'arouter-compiler.jar')
    if os.path.exists(src):
        dst = os.path.join(procs, 'arouter-compiler-androidx.jar')
        with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst + '.tmp', 'w', zipfile.ZIP_DEFLATED) as zout:
            for info in zin.infolist():
                data = zin.read(info.filename)
                if info.filename.endswith('.class'):
                    data = jetify_class(data)
                zout.writestr(info, data)
        os.replace(dst + '.tmp', dst)


def _skip_members(data, pos):
    count = struct.unpack_from('>H', data, pos)[0]
    pos += 2
    for _ in range(count):
        pos = _skip_attributes(data, pos + 6)
    return pos


def _skip_attributes(data, pos):
    count = struct.unpack_from('>H', data, pos)[0]
    pos += 2
    for _ in range(count):
        pos += 6 + struct.unpack_from('>I', data, pos + 2)[0]
    return pos


def add_register_calls(data, class_names):
    """Inserts register(name) calls before the return of LogisticsCenter.loadRouterMap()."""
    entries, end = read_constant_pool(data)

    def text(i):
        return entries[i][1][2:].decode('utf-8')

    def add(entry):
        entries.append(entry)
        return len(entries) - 1

    this_class = struct.unpack_from('>H', data, end + 2)[0]
    register_ref = add((10, struct.pack('>HH', this_class, add((12, struct.pack(
        '>HH', add(utf8('register')), add(utf8('(Ljava/lang/String;)V'))))))))
    insert = b''.join(b'\x13' + struct.pack('>H', add((8, struct.pack('>H', add(utf8(n)))))) +
                      b'\xb8' + struct.pack('>H', register_ref) for n in class_names)

    pos = end + 6
    pos += 2 + 2 * struct.unpack_from('>H', data, pos)[0]      # interfaces
    pos = _skip_members(data, pos)                               # fields
    methods_count = struct.unpack_from('>H', data, pos)[0]
    pos += 2
    for _ in range(methods_count):
        name = text(struct.unpack_from('>H', data, pos + 2)[0])
        desc = text(struct.unpack_from('>H', data, pos + 4)[0])
        attrs_at = pos + 6
        next_method = _skip_attributes(data, attrs_at)
        if name == 'loadRouterMap' and desc == '()V':
            a, n_attrs = attrs_at + 2, struct.unpack_from('>H', data, attrs_at)[0]
            for _ in range(n_attrs):
                length = struct.unpack_from('>I', data, a + 2)[0]
                if text(struct.unpack_from('>H', data, a)[0]) == 'Code':
                    code_attr = data[a + 6:a + 6 + length]
                    new_attr = _patched_code(code_attr, insert, text)
                    new = (data[:a + 2] + struct.pack('>I', len(new_attr)) + new_attr + data[a + 6 + length:])
                    return data[:8] + write_constant_pool(entries) + new[end:]
                a += 6 + length
        pos = next_method
    raise ValueError('LogisticsCenter.loadRouterMap() not found')


def _patched_code(attr, insert, text):
    max_stack, max_locals, code_len = struct.unpack_from('>HHI', attr, 0)
    code = attr[8:8 + code_len]
    # The library's body is `registerByPlugin = false; return` (iconst_0, putstatic, return): the calls go before the return.
    if code_len != 5 or code[4] != 0xb1:
        raise ValueError('unexpected LogisticsCenter.loadRouterMap() body: %s' % code.hex())
    at = 4
    new_code = code[:at] + insert + code[at:]
    rest = attr[8 + code_len:]
    exc_len = struct.unpack_from('>H', rest, 0)[0]
    exc = rest[2:2 + 8 * exc_len]
    pos = 2 + 8 * exc_len
    n = struct.unpack_from('>H', rest, pos)[0]
    pos += 2
    sub = []
    for _ in range(n):
        name_i, length = struct.unpack_from('>HI', rest, pos)
        body = rest[pos + 6:pos + 6 + length]
        if text(name_i) == 'LineNumberTable':
            k = struct.unpack_from('>H', body, 0)[0]
            rows = [struct.unpack_from('>HH', body, 2 + 4 * j) for j in range(k)]
            body = struct.pack('>H', k) + b''.join(
                struct.pack('>HH', pc + len(insert) if pc >= at else pc, line) for pc, line in rows)
        sub.append(struct.pack('>HI', name_i, len(body)) + body)
        pos += 6 + length
    return (struct.pack('>HHI', max(max_stack, 1), max_locals, len(new_code)) + new_code +
            struct.pack('>H', exc_len) + exc + struct.pack('>H', n) + b''.join(sub))


def register():
    routes = os.path.join(T, 'classes', ROUTES_DIR)
    names = sorted(f[:-6] for f in os.listdir(routes) if f.endswith('.class') and f.startswith(REGISTERED_PREFIXES)) \
        if os.path.isdir(routes) else []
    names = [ROUTES_DIR.replace('/', '.') + '.' + n for n in names]
    api_jar, = glob.glob(os.path.join(T, 'aar', '*arouter-api', 'classes.jar'))
    with zipfile.ZipFile(api_jar) as z:
        original = z.read(LOGISTICS_CENTER)   # always from the library, so the step can run again
    out = os.path.join(T, 'classes', LOGISTICS_CENTER)
    open(out, 'wb').write(add_register_calls(jetify_class(original), names))
    print('arouter: registered %d route tables in LogisticsCenter.loadRouterMap(): %s' %
          (len(names), ', '.join(n.rsplit('.', 1)[1] for n in names)))


if __name__ == '__main__':
    {'jetify': jetify, 'register': register}[sys.argv[1] if len(sys.argv) > 1 else 'jetify']()
