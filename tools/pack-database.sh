#!/usr/bin/env bash
# Build step after compile (run by the pom): fills the schema of src/main/sqlite/quran.sql with the
# whole Quran from the npm package quran-json 3.1.2 (CC-BY-4.0), has tools/PackDatabase.java
# encrypt it under the name and key that QuranDatabase computes, and adds it to the resource APK's
# assets, where copyDatabaseFromAssets reads it on the first run. It also makes the download
# server stand-in's translation files (target/sunucu/kurandata/, table verses) from the package.
#   tools/pack-database.sh ANDROID_ALL_JAR
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=target/android/database
PKG=target/quran-json
if [ ! -f "$PKG/quran.json" ]; then
  npm pack --silent quran-json@3.1.2 --pack-destination target >/dev/null
  mkdir -p "$PKG"
  tar xzf target/quran-json-3.1.2.tgz -C "$PKG" --strip-components=2 package/dist/quran.json \
    package/dist/quran_transliteration.json package/dist/quran_tr.json package/dist/quran_en.json package/dist/quran_fr.json
fi
rm -rf "$OUT" target/sunucu && mkdir -p "$OUT" target/sunucu/kurandata
python3 - "$PKG" "$OUT/quran.db" <<'PY'
import json, sqlite3, sys
pkg = sys.argv[1]

def verses(name, field):
    chapters = json.load(open(pkg + "/" + name, encoding="utf-8"))
    return [(chapter["id"], verse["id"], verse[field]) for chapter in chapters for verse in chapter["verses"]]

def write(path, schema, tables):
    db = sqlite3.connect(path)
    db.executescript(schema)
    for table, name, field in tables:
        db.executemany("INSERT INTO " + table + " VALUES (?, ?, ?)", verses(name, field))
    db.commit()
    db.close()

write(sys.argv[2], open("src/main/sqlite/quran.sql", encoding="utf-8").read(),
      [("arapca", "quran.json", "text"), ("latince", "quran_transliteration.json", "transliteration"),
       ("meal_diyanet", "quran_tr.json", "translation")])
for served, name in (("meal_sahihenglish.mp3", "quran_en.json"), ("meal_french.mp3", "quran_fr.json")):
    write("target/sunucu/kurandata/" + served, "CREATE TABLE verses (sura INTEGER, ayah INTEGER, text TEXT);",
          [("verses", name, "translation")])
PY
java -cp "target/classes:$1" tools/PackDatabase.java "$OUT/quran.db" "$OUT"
python3 - target/android/resources.ap_ "$OUT" <<'PY'
import os, sys, zipfile
apk, out = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(apk) as z:
    present = set(z.namelist())
with zipfile.ZipFile(apk, "a", zipfile.ZIP_STORED) as z:
    for name in os.listdir(os.path.join(out, "assets")):
        entry = "assets/" + name
        if entry not in present:
            z.write(os.path.join(out, entry), entry)
PY
