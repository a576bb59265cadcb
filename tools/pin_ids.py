#!/usr/bin/env python3
"""Keeps R.java (the compiled R) and res/values/public.xml in step.

Every resource that res/ defines is pinned in public.xml to the id R.java gives it; a name that R.java
lacks gets the next free id of its type, written into R.java's nested class. Run after adding resources:
    python3 tools/pin_ids.py
"""
import glob, os, re

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src/main/res')
RJAVA = os.path.join(ROOT, 'src/main/java/com/ixvirio/mall/R.java')
PUBLIC = os.path.join(RES, 'values/public.xml')
TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
        'array': 'array', 'string-array': 'array', 'integer-array': 'array', 'bool': 'bool',
        'integer': 'integer', 'drawable': 'drawable'}
NEW_TYPE_IDS = {'bool': 0x7f0c, 'integer': 0x7f0d, 'xml': 0x7f0e, 'raw': 0x7f0f}


def defined():
    found, layout_ids = {}, set()
    for path in glob.glob(os.path.join(RES, '*/*.xml')) + glob.glob(os.path.join(RES, '*/*.*')):
        folder = os.path.basename(os.path.dirname(path)).split('-')[0]
        name = os.path.basename(path)
        if folder == 'values':
            if name in ('public.xml', 'ids.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            for tag, rname in re.findall(r'<([\w-]+)\s+name="([^"]+)"', text):
                if tag == 'item':
                    m = re.search(r'<item\s+name="%s"\s+type="(\w+)"' % re.escape(rname), text) or \
                        re.search(r'<item\s+type="(\w+)"\s+name="%s"' % re.escape(rname), text)
                    if m:
                        found.setdefault(m.group(1), {})[rname] = rname
                elif tag in TAGS:
                    found.setdefault(TAGS[tag], {})[rname.replace('.', '_')] = rname
        else:
            found.setdefault(folder, {})[name.split('.')[0]] = name.split('.')[0]
        if path.endswith('.xml'):
            for rid in re.findall(r'@\+id/(\w+)', open(path, encoding='utf-8').read()):
                if rid not in found.get('id', {}):
                    layout_ids.add(rid)
    for values in glob.glob(os.path.join(RES, 'values*/*.xml')):
        for rname in re.findall(r'<attr\s+name="(\w+)"\s+format', open(values, encoding='utf-8').read()):
            found.setdefault('attr', {})[rname] = rname
    # aapt checks public.xml before it reads the layouts' @+id, so those ids are declared in ids.xml
    layout_ids -= set(found.get('id', {}))
    ids = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Written by tools/pin_ids.py: the ids the layouts add. -->', '<resources>']
    ids += ['    <item type="id" name="%s" />' % rid for rid in sorted(layout_ids)]
    open(os.path.join(RES, 'values/ids.xml'), 'w', encoding='utf-8').write('\n'.join(ids + ['</resources>']) + '\n')
    for rid in layout_ids:
        found.setdefault('id', {})[rid] = rid
    return found


def main():
    lines = open(RJAVA, encoding='utf-8').read().split('\n')
    ids, ends, cls = {}, {}, None
    for i, line in enumerate(lines):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cls = m.group(1)
        if re.match(r'\s*public static final int \w+\s*=\s*$', line) and i + 1 < len(lines):
            line += lines[i + 1]
        m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and cls and cls != 'styleable':
            ids.setdefault(cls, {})[m.group(1)] = int(m.group(2), 0)
        if cls and line.startswith('    }'):
            ends[cls] = i
            cls = None
    found = defined()
    inserts = {}
    for rtype, names in found.items():
        table = ids.setdefault(rtype, {})
        for name in sorted(set(names) - set(table)):
            top = max(table.values()) if table else (NEW_TYPE_IDS[rtype] << 16) - 1
            table[name] = top + 1
            inserts.setdefault(rtype, []).append('        public static final int %s = 0x%08x;' % (name, top + 1))
    for rtype in sorted(inserts, key=lambda t: -ends.get(t, len(lines) - 1)):
        if rtype in ends:
            lines[ends[rtype]:ends[rtype]] = inserts[rtype]
        else:
            at = len(lines) - 1
            while lines[at].strip() != '}':
                at -= 1
            lines[at:at] = ['', '    public static final class %s {' % rtype] + inserts[rtype] + ['    }']
    if inserts:
        open(RJAVA, 'w', encoding='utf-8').write('\n'.join(lines))
    out = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Written by tools/pin_ids.py: every id as R.java gives it. -->', '<resources>']
    for rtype in sorted(found):
        for name in sorted(found[rtype]):
            out.append('    <public type="%s" name="%s" id="0x%08x" />' % (rtype, found[rtype][name], ids[rtype][name]))
    out.append('</resources>')
    open(PUBLIC, 'w', encoding='utf-8').write('\n'.join(out) + '\n')
    print('pinned %d, added to R.java %d' % (sum(map(len, found.values())), sum(map(len, inserts.values()))))


if __name__ == '__main__':
    main()
