#!/usr/bin/env python3
"""Dev-time: writes the staging lists of app/pom.xml from tools/staging.txt (one path under src/main/java per
line: a .kt/.java file or a folder; '#' comments). kotlinc gets every entry; javac gets the .java files, and
for a folder the .java files in it and below. Run: python3 tools/staging.py"""
import os, re
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
entries = [l.split('#')[0].strip() for l in open(os.path.join(ROOT, 'tools/staging.txt'))]
entries = [e for e in entries if e]
# a file or folder inside a listed folder is listed once, through the folder; a repeated line once
entries = [e for i, e in enumerate(entries) if e not in entries[:i]
           and not any(o != e and not o.endswith(('.kt', '.java')) and e.startswith(o.rstrip('/') + '/') for o in entries)]
kt = ''.join(f'                <sourceDir>${{src}}/{e}</sourceDir>\n' for e in entries)
jv = ''
for e in entries:
    if e.endswith('.java'):
        jv += f'                <include>{e}</include>\n'
    elif not e.endswith('.kt'):
        jv += f'                <include>{e}/**/*.java</include>\n'
pom = open(os.path.join(ROOT, 'app/pom.xml')).read()
pom = re.sub(r'(<!-- STAGING \(kotlinc\) -->\n).*?(\s*</sourceDirs>)', lambda m: m.group(1) + kt.rstrip('\n') + m.group(2), pom, flags=re.S)
pom = re.sub(r'(<!-- STAGING \(javac\) -->\n).*?(\s*</includes>)', lambda m: m.group(1) + (jv.rstrip('\n') or '                <include>none</include>') + m.group(2), pom, flags=re.S)
open(os.path.join(ROOT, 'app/pom.xml'), 'w').write(pom)
print(len(entries), 'entries')
