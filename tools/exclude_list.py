#!/usr/bin/env python3
"""Rewrites the pom's exclude list: the files that don't compile yet, and those that need them.

Compiles src/main/java and stubs with javac over and over, each time leaving out the files that gave an
error, until what is left compiles; then writes what was left out into pom.xml (a folder whose files are
all out as one line). Needs the class path in target/classpath.txt:
    mvn -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
(and one build, for the AARs' classes in target/classes). Run: python3 tools/exclude_list.py
"""
import collections, os, re, subprocess

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SOURCES = ['src/main/java', 'stubs']


def main():
    os.chdir(ROOT)
    cp = open('target/classpath.txt').read().strip() + ':target/aar-classes'
    os.makedirs('target/aar-classes', exist_ok=True)
    for jar in sorted(glob_jars()):
        subprocess.run(['unzip', '-qo', jar, '-d', 'target/aar-classes'], check=True)
    files = sorted(os.path.join(d, f) for root in SOURCES for d, _, fs in os.walk(root) for f in fs
                   if f.endswith('.java') and not f.endswith('.2.java'))
    out = set()
    while True:
        with open('target/javac-files.txt', 'w') as listing:
            listing.write('\n'.join(f for f in files if f not in out))
        run = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '100000', '-proc:none',
                              '-implicit:none', '-d', 'target/javac-check', '-cp', cp, '@target/javac-files.txt'],
                             capture_output=True, text=True)
        bad = set(re.findall(r'^(\S+\.java):\d+: error', run.stderr, re.M)) - out
        if not bad:
            break
        out |= bad
    by_dir = collections.defaultdict(list)
    for f in files:
        by_dir[os.path.dirname(f)].append(f)
    lines = ['**/*.2.java'] if any(f.endswith('.2.java') for root in SOURCES for _, _, fs in os.walk(root) for f in fs) else []
    for d in sorted(by_dir):
        name = re.sub(r'^(src/main/java|stubs)/', '', d)
        if all(f in out for f in by_dir[d]):
            lines.append(name + '/*.java')
        else:
            lines += [re.sub(r'^(src/main/java|stubs)/', '', f) for f in by_dir[d] if f in out]
    pom = open('pom.xml').read()
    block = ''.join('            <exclude>%s</exclude>\n' % line for line in lines)
    pom = re.sub(r'(          <excludes>\n)(.*?)(          </excludes>)', lambda m: m.group(1) + block + m.group(3),
                 pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
    print('%d of %d files compile; %d exclude lines' % (len(files) - len(out), len(files), len(lines)))


def glob_jars():
    for d, _, fs in os.walk('target/aar'):
        for f in fs:
            if f == 'classes.jar':
                yield os.path.join(d, f)


if __name__ == '__main__':
    main()
