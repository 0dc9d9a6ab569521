#!/usr/bin/env python3
"""Finds the main (and test) sources that do not compile yet, leaving each out until the rest
compiles, and writes that list into pom.xml between the exclusion markers. Usage: build/exclude.py [--dry]"""
import os, re, subprocess, sys, tempfile, glob
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
cp = 'target/aar-classes:' + open('target/cp.txt').read().strip()
test_cp = open('target/test-cp.txt').read().strip() if os.path.exists('target/test-cp.txt') else ''
w = tempfile.mkdtemp(prefix='excl.')
subprocess.run('bash build/prepare.sh', shell=True, check=True, stdout=subprocess.DEVNULL)
def rel(f):
    for root in ('src/main/java/', 'stubs/', 'src/test/java/'):
        if f.startswith(root): return f[len(root):]
    return None
def loop(files, out, extra_cp, release):
    bad = set()
    while True:
        todo = [f for f in files if f not in bad]
        open(w + '/files', 'w').write('\n'.join(todo + glob.glob('target/generated-sources/r/**/*.java', recursive=True)))
        r = subprocess.run(['javac', '--release', release, '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-proc:none',
                            '-XDshould-stop.ifError=FLOW', '-d', out, '-cp', extra_cp, '@' + w + '/files'],
                           capture_output=True, text=True)
        errs = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error:', r.stdout + r.stderr, re.M))
        errs = {e for e in errs if rel(e)}
        if r.returncode == 0: return bad
        if not errs:
            print(r.stdout[-3000:], r.stderr[-3000:]); sys.exit('javac failed without a file to leave out')
        bad |= errs
        print('left out so far:', len(bad), file=sys.stderr)
main = sorted(glob.glob('src/main/java/**/*.java', recursive=True) + glob.glob('stubs/**/*.java', recursive=True))
os.makedirs(w + '/main', exist_ok=True)
# second copies of a class that is built once (README)
COPIES = {'src/main/java/com/obsavo/mobiledoctor/tencent/DateHelper.java'}
main = [f for f in main if f not in COPIES]
bad = loop(main, w + '/main', cp, '8') | COPIES
tests = sorted(glob.glob('src/test/java/**/*.java', recursive=True))
tbad = set()
if tests and test_cp:
    os.makedirs(w + '/test', exist_ok=True)
    tbad = loop(tests, w + '/test', w + '/main:target/test-classes:' + cp + ':' + test_cp, '17')
def block(tag, items, ind):
    return ''.join('%s<%s>%s</%s>\n' % (ind, tag, rel(f), tag) for f in sorted(items))
print('main left out: %d of %d; tests left out: %d' % (len(bad), len(main), len(tbad)))
if '--dry' in sys.argv:
    print(''.join(rel(f) + '\n' for f in sorted(bad | tbad))); sys.exit()
p = open('pom.xml').read()
p = re.sub(r'(<excludes>\n).*?(\s*</excludes>)', lambda m: m.group(1) + block('exclude', bad, '            ') + m.group(2).lstrip('\n'), p, flags=re.S)
p = re.sub(r'(<testExcludes>\n).*?(\s*</testExcludes>)', lambda m: m.group(1) + block('testExclude', tbad, '            ') + m.group(2).lstrip('\n'), p, flags=re.S)
open('pom.xml', 'w').write(p)
