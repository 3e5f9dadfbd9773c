#!/usr/bin/env python3
"""Adds to aapt's R classes the styleable entries of framework attributes newer than API 29.

Debian's framework-res.apk is API 29, so aar-bootstrap.py drops android: attributes of newer APIs
(e.g. android:lStar) from the AARs' declare-styleable entries, and aapt writes no field for them.
The AARs' classes read those fields (androidx.core's colour-state-list inflater reads
ColorStateListItem_android_lStar). For each such entry named in an AAR's R.txt, this puts the
attribute's framework id into the styleable array in id order, and renumbers the array's fields.

usage: r-framework-attrs.py <generated sources dir> <target/aar/exploded>
"""
import pathlib
import re
import sys

src, exploded = pathlib.Path(sys.argv[1]), pathlib.Path(sys.argv[2])

# styleable -> {attribute field: framework id}, from the AARs' own R.txt
wanted = {}
for rtxt in exploded.glob("*/R.txt"):
    text = rtxt.read_text(encoding="utf-8")
    arrays = {m.group(1): [v.strip() for v in m.group(2).split(",")]
              for m in re.finditer(r"^int\[\] styleable (\w+) \{([^}]*)\}", text, re.M)}
    for m in re.finditer(r"^int styleable ((\w+?)_android_\w+) (\d+)$", text, re.M):
        field, styleable, index = m.group(1), m.group(2), int(m.group(3))
        if styleable in arrays and index < len(arrays[styleable]):
            wanted.setdefault(styleable, {})[field] = int(arrays[styleable][index], 16)

for r in src.rglob("R.java"):
    text = r.read_text(encoding="utf-8")
    if "AUTO-GENERATED FILE" not in text[:300]:
        continue
    changed = False
    for styleable, attrs in wanted.items():
        missing = {f: i for f, i in attrs.items() if not re.search(rf"\bint {f} =", text)}
        array = re.search(rf"(public static final int\[\] {styleable} = \{{)([^}}]*)(\}};)", text)
        if not missing or not array:
            continue
        ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", array.group(2))]
        fields = {m.group(1): int(m.group(2)) for m in
                  re.finditer(rf"public static final int ({styleable}_\w+) = (\d+);", text)}
        entries = sorted([(ids[i], f) for f, i in fields.items() if i < len(ids)] + [(i, f) for f, i in missing.items()])
        body = "\n            " + ", ".join(f"0x{i:08x}" for i, _ in entries) + "\n        "
        text = text[:array.start(2)] + body + text[array.end(2):]
        for index, (_, f) in enumerate(entries):
            if f in fields:
                text = re.sub(rf"(public static final int {f} = )\d+;", rf"\g<1>{index};", text)
            else:
                text = text.replace(array.group(1), f"public static final int {f} = {index};\n        " + array.group(1), 1)
        changed = True
    if changed:
        r.write_text(text, encoding="utf-8")
