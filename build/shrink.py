#!/usr/bin/env python3
"""Finds which source files compile: compiles, leaves out every file that has an error, and
repeats until the build is green; then writes the files left out to the excludes file.

  python3 build/shrink.py [--build-dir DIR] [--excludes FILE] [--scratch] [FILE ...]

--scratch starts from every file in the build; FILEs (paths from the repo root) are taken off
the current excludes list before the first round (files to try). The report of the first error
of each file left out goes to <build-dir>/shrink-report.txt.
"""
import argparse, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = 'src/main/java/'


def read(path):
    if not os.path.exists(path):
        return []
    return [l.strip() for l in open(path) if l.strip() and not l.startswith('#')]


def stub_deps():
    """Files of src/main/java that stubs/src names: they must stay in the build."""
    classes = {}
    for d, _, fs in os.walk(os.path.join(ROOT, SRC)):
        for f in fs:
            if f.endswith(('.java', '.kt')) and f.count('.') == 1:
                rel = os.path.relpath(os.path.join(d, f), os.path.join(ROOT, SRC))
                classes[(os.path.dirname(rel).replace('/', '.'), f.rsplit('.', 1)[0])] = SRC + rel
    keep = set()
    for d, _, fs in os.walk(os.path.join(ROOT, 'stubs', 'src')):
        for f in fs:
            if not f.endswith(('.java', '.kt')):
                continue
            s = open(os.path.join(d, f), encoding='utf-8').read()
            m = re.search(r'^package ([\w.]+)', s, re.M)
            pkg = m.group(1) if m else ''
            for imp in re.findall(r'^import ([\w.]+)\.([A-Z]\w*)', s, re.M):
                if imp in classes:
                    keep.add(classes[imp])
            for ident in set(re.findall(r'\b([A-Z]\w+)\b', s)):
                if (pkg, ident) in classes:
                    keep.add(classes[(pkg, ident)])
    return keep


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--build-dir', default=os.path.join(ROOT, 'target-shrink'))
    ap.add_argument('--excludes', default=os.path.join(ROOT, 'build-excludes.txt'))
    ap.add_argument('--scratch', action='store_true')
    ap.add_argument('--max-rounds', type=int, default=40)
    ap.add_argument('files', nargs='*')
    a = ap.parse_args()
    build = os.path.abspath(a.build_dir)
    os.makedirs(build, exist_ok=True)
    out = set() if a.scratch else set(read(a.excludes))
    out -= set(f[2:] if f.startswith('./') else f for f in a.files)
    keep = stub_deps()
    out -= keep
    work = os.path.join(build, 'excludes-work.txt')
    report = {}
    for rnd in range(a.max_rounds):
        open(work, 'w').write('\n'.join(sorted(out)) + '\n')
        r = subprocess.run(['mvn', '-B', '-o', 'compile', '-Dbuild.dir=' + build, '-Dexcludes.file=' + work],
                           cwd=ROOT, capture_output=True, text=True)
        log = r.stdout + r.stderr
        open(os.path.join(build, 'shrink-last.log'), 'w').write(log)
        if r.returncode == 0:
            break
        bad = {}
        for m in re.finditer(r'^(?:e: |\[ERROR\] )(?:file://)?(/\S+?\.(?:kt|java))(?::\[|:|\[)(\d+)[,:](\d+)\]?:? ?(.*)$', log, re.M):
            path, msg = m.group(1), m.group(4)
            if '/src-in/' in path:
                rel = SRC + path.split('/src-in/', 1)[1]
                bad.setdefault(rel, '%s:%s %s' % (rel, m.group(2), msg.strip()))
            else:
                print('error outside src/main/java:', path, m.group(2), msg)
                bad.setdefault(path, msg)
        outside = [p for p in bad if not p.startswith(SRC) or p in keep]
        if outside or not bad:
            print(log[-6000:])
            sys.exit('shrink: the build fails outside src/main/java (or with no file named)')
        for p, msg in bad.items():
            report.setdefault(p, msg)
        out |= set(bad)
        # files that import a class of a file left out fail next round: leave them out now
        while True:
            gone = {p[len(SRC):].rsplit('.', 1)[0].replace('/', '.') for p in out}
            more = set()
            for d, _, fs in os.walk(os.path.join(ROOT, SRC)):
                for f in fs:
                    rel = os.path.relpath(os.path.join(d, f), ROOT)
                    if rel in out or rel in keep or not f.endswith(('.java', '.kt')):
                        continue
                    for imp in re.findall(r'^import ([\w.]+?)(?: as \w+)?;?\s*$', open(os.path.join(ROOT, rel), encoding='utf-8').read(), re.M):
                        if imp in gone:
                            more.add(rel)
                            report.setdefault(rel, '%s imports %s (left out)' % (rel, imp))
                            break
            if not more:
                break
            out |= more
        print('round %d: %d files left out (+%d)' % (rnd + 1, len(out), len(bad)), flush=True)
    else:
        sys.exit('shrink: no green build after %d rounds' % a.max_rounds)
    total = sum(1 for d, _, fs in os.walk(os.path.join(ROOT, SRC)) for f in fs if f.endswith(('.java', '.kt')))
    open(a.excludes, 'w').write('\n'.join(sorted(out)) + '\n')
    with open(os.path.join(build, 'shrink-report.txt'), 'w') as f:
        for p in sorted(report):
            f.write(report[p] + '\n')
    print('shrink: green with %d of %d files in the build; %d left out (report: %s)'
          % (total - len(out), total, len(out), os.path.join(build, 'shrink-report.txt')))


if __name__ == '__main__':
    main()
