#!/usr/bin/env python3
"""Make every AAR in the dependency graph usable by plain Maven.

Maven puts no AAR on a class path, and Gradle-published POMs refer to AARs without
<type>aar</type>, so Maven looks for a .jar that does not exist.  This script
 1. collects the graph of pom.xml (dependency:collect: POMs only, no artifact download),
 2. downloads every AAR of it (a generated POM, dependency:copy-dependencies in repository layout)
    into target/aar/repo,
 3. writes each AAR's classes.jar (+ libs/*.jar merged) beside it as <artifactId>-<version>.jar,
    so target/aar/repo is a file:// repository that serves the missing jars,
 4. explodes res/, AndroidManifest.xml, R.txt of every non-test AAR into target/aar/exploded/ and
    writes target/aar/aapt-args.txt (-S dirs and --extra-packages) for aapt,
 5. writes two aggregator POMs (aar-bootstrap:main-aars / test-aars) that name every AAR as a jar,
    which the profile "aar-classes" of pom.xml depends on.
It is skipped when pom.xml has not changed since the last run.
"""
import hashlib, os, re, subprocess, sys, zipfile, pathlib, shutil, xml.etree.ElementTree as ET

root = pathlib.Path(sys.argv[1] if len(sys.argv) > 1 else ".").resolve()
pom = root / "pom.xml"
out = root / "target" / "aar"
repo = out / "repo"
stamp = out / "stamp"
own_r = root / "build-config" / "r-packages.txt"
key = hashlib.sha256(pom.read_bytes() + pathlib.Path(__file__).read_bytes()
                     + (own_r.read_bytes() if own_r.exists() else b"")).hexdigest()
if stamp.exists() and stamp.read_text() == key and (out / "aapt-args.txt").exists():
    sys.exit(0)
shutil.rmtree(out, ignore_errors=True)
out.mkdir(parents=True)
MVN = ["mvn", "-B", "-q", "-Dstyle.color=never"]

def run(args, **kw):
    r = subprocess.run(args, capture_output=True, text=True, **kw)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-6000:] + r.stderr[-3000:])
        sys.exit(f"aar-bootstrap: failed: {' '.join(args)}")
    return r.stdout

lr = run(MVN + ["-f", str(pom), "help:evaluate", "-Daar.bootstrap",
                "-Dexpression=settings.localRepository", "-DforceStdout"])
local_repo = pathlib.Path(re.sub(r"\x1b\[[0-9;]*m", "", lr).strip())
if not local_repo.is_dir():
    sys.exit(f"aar-bootstrap: cannot find the local repository ({local_repo!r})")
run(MVN + ["-f", str(pom), "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:collect", "-Daar.bootstrap",
           "-DoutputScope=true", f"-DoutputFile={out/'collect.txt'}"])

RANK = {"compile": 3, "provided": 0, "runtime": 2, "test": 1, "system": 0}
aars = {}   # (g,a,v) -> scope
for line in (out / "collect.txt").read_text().splitlines():
    parts = line.strip().split(":")
    if len(parts) < 5 or parts[-1] not in RANK:
        continue
    g, a, t, v, s = parts[0], parts[1], parts[2], parts[-2], parts[-1]
    if s in ("provided", "system"):
        continue
    pomf = local_repo / g.replace(".", "/") / a / v / f"{a}-{v}.pom"
    is_aar = t == "aar" or (pomf.exists() and "<packaging>aar</packaging>" in pomf.read_text(errors="ignore"))
    if is_aar:
        k = (g, a, v)
        if k not in aars or RANK[s] > RANK[aars[k]]:
            aars[k] = s

def vkey(v):
    return [(0, int(x)) if x.isdigit() else (-1, x) for x in re.split(r"[.\-]", v)]
# one version per artifact (tools/pin-versions.py pins them so that this is already true)
best = {}
for (g, a, v), s in aars.items():
    if (g, a) in best and best[(g, a)][0] != v:
        print(f"aar-bootstrap: WARNING: {g}:{a} in versions {best[(g, a)][0]} and {v}: "
              "run tools/pin-versions.py", file=sys.stderr)
    if (g, a) not in best or vkey(v) > vkey(best[(g, a)][0]):
        best[(g, a)] = (v, max(s, best.get((g, a), (v, s))[1], key=RANK.get))
aars = {(g, a, v): s for (g, a), (v, s) in best.items()}

fetch = out / "fetch"
fetch.mkdir()
for attempt in range(5):
  deps = "".join(
    f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>"
    f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n"
    for (g, a, v) in sorted(aars))
  (fetch / "pom.xml").write_text(f"""<project><modelVersion>4.0.0</modelVersion>
<groupId>aar-bootstrap</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>
{deps}</dependencies></project>
""")
  r = subprocess.run(MVN + ["-f", str(fetch / "pom.xml"), "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies",
           f"-DoutputDirectory={repo}", "-Dmdep.useRepositoryLayout=true", "-Dmdep.copyPom=true"], capture_output=True, text=True)
  if r.returncode == 0:
      break
  # a KMP root whose POM says packaging aar may have no .aar at all: drop what could not be fetched
  m = re.search(r"could not be resolved: (.*?): ", r.stdout + r.stderr) or \
      re.search(r"Could not find artifact (\S+) in", r.stdout + r.stderr)
  if not m:
      sys.exit("aar-bootstrap: fetching AARs failed:\n" + (r.stdout + r.stderr)[-4000:])
  for item in m.group(1).split(", "):
      g, a, t, v = item.split(":")[:4]
      print(f"aar-bootstrap: WARNING: no {g}:{a}:{v}.aar in the registry; skipped", file=sys.stderr)
      aars.pop((g, a, v), None)
else:
  sys.exit("aar-bootstrap: fetching AARs failed")

exploded = out / "exploded"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
framework_attrs = set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", dump))
with_classes, res_dirs, packages = [], [], []
for (g, a, v), scope in sorted(aars.items()):
    d = repo / g.replace(".", "/") / a / v
    aar = d / f"{a}-{v}.aar"
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        jars = [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        if jars:
            seen = set()
            with zipfile.ZipFile(d / f"{a}-{v}.jar", "w", zipfile.ZIP_DEFLATED) as zout:
                for j in jars:
                    tmp = out / "tmp.jar"
                    tmp.write_bytes(z.read(j))
                    with zipfile.ZipFile(tmp) as zin:
                        for e in zin.infolist():
                            if e.filename not in seen and not e.is_dir():
                                seen.add(e.filename)
                                zout.writestr(e, zin.read(e))
                    tmp.unlink()
            with_classes.append((g, a, v, scope))
        if scope != "test":
            x = exploded / f"{g}+{a}"
            for n in names:
                if n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt"):
                    z.extract(n, x)
            # Debian's framework-res.apk is API 29: android:attrs of API 30+ cannot be linked, so the
            # -v30+ resource folders of the AARs are dropped (they only matter on newer devices)
            for rd in list((x / "res").glob("*-v*")) if (x / "res").exists() else []:
                mv = re.search(r"-v(\d+)(?:-|$)", rd.name)
                if mv and int(mv.group(1)) > 29:
                    shutil.rmtree(rd)
            # AAR values are written for aapt2; Debian's aapt (v1) wants <item type="id"> for <id>
            macros = {}
            for vx in (x / "res").glob("values*/*.xml"):
                t = vx.read_text(encoding="utf-8")
                t2 = re.sub(r"<id(\s+name=\"[^\"]+\")\s*/>", r'<item type="id"\1/>', t)
                t2 = re.sub(r"<id(\s+name=\"[^\"]+\")\s*>([^<]*)</id>", r'<item type="id"\1>\2</item>', t2)
                # declare-styleable entries naming android: attrs newer than API 29 (e.g. android:lStar)
                t2 = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                            lambda mm: mm.group(0) if mm.group(1) in framework_attrs else "", t2)
                # aapt (v1) takes no format on an android: attr, and knows no <macro>
                t2 = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', t2)
                for mm in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t2):
                    macros[mm.group(1)] = mm.group(2).strip()
                t2 = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t2)
                t2 = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t2)
                if t2 != t:
                    vx.write_text(t2, encoding="utf-8")
            # @macro/x references become the macro's value
            for _ in range(3):
                for rf in (x / "res").rglob("*.xml") if macros else []:
                    t = rf.read_text(encoding="utf-8")
                    if "@macro/" in t:
                        rf.write_text(re.sub(r"@macro/(\w+)", lambda mm: macros[mm.group(1)], t), encoding="utf-8")
            # aapt (v1) wants an id declared (@+id) before a layout refers to it
            for lf in (x / "res").glob("layout*/*.xml") if (x / "res").exists() else []:
                t = lf.read_text(encoding="utf-8")
                if '"@id/' in t:
                    lf.write_text(t.replace('"@id/', '"@+id/'), encoding="utf-8")
            m = x / "AndroidManifest.xml"
            if m.exists():
                pkg = ET.parse(m).getroot().get("package")
                has_res = any(n.startswith("res/") and not n.endswith("/") for n in names)
                rtxt = x / "R.txt"
                if pkg and rtxt.exists() and rtxt.stat().st_size > 0:
                    packages.append(pkg)
                if has_res:
                    res_dirs.append(str(x / "res"))

def aggregator(name, entries):
    d = repo / "aar-bootstrap" / name / "1"
    d.mkdir(parents=True, exist_ok=True)
    body = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<scope>{'runtime' if s == 'runtime' else 'compile'}</scope>"
                   # the graph is already whole: the jar's own POM would ask for AARs as jars
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n"
                   for (g, a, v, s) in entries)
    (d / f"{name}-1.pom").write_text(f"""<project><modelVersion>4.0.0</modelVersion>
<groupId>aar-bootstrap</groupId><artifactId>{name}</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>
{body}</dependencies></project>
""")

# Maven caches the aggregators in the local repository: drop a copy that another build left there
shutil.rmtree(local_repo / "aar-bootstrap", ignore_errors=True)
aggregator("main-aars", [e for e in with_classes if e[3] != "test"])
aggregator("test-aars", [e for e in with_classes if e[3] == "test"])
args = []
for r in res_dirs:
    args += ["-S", r]
# the app's own packages whose R the code imports (aapt takes one --extra-packages list)
own = root / "build-config" / "r-packages.txt"
if own.exists():
    packages += [l.strip() for l in own.read_text().splitlines() if l.strip() and not l.startswith("#")]
if packages:
    args += ["--extra-packages", ":".join(sorted(set(packages)))]
(out / "aapt-args.txt").write_text(" ".join(args) + "\n")
print(f"aar-bootstrap: {len(aars)} AARs, {len(with_classes)} with classes, {len(res_dirs)} res dirs, "
      f"{len(set(packages))} R packages")
stamp.write_text(key)
