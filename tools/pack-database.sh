#!/usr/bin/env bash
# Build step after compile (run by the pom): makes the SQLite file from src/main/sqlite/quran.sql,
# has tools/PackDatabase.java encrypt it under the name and key that QuranDatabase computes, and
# adds it to the resource APK's assets, where copyDatabaseFromAssets reads it on the first run.
#   tools/pack-database.sh ANDROID_ALL_JAR
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=target/android/database
rm -rf "$OUT" && mkdir -p "$OUT"
python3 - "$OUT/quran.db" <<'PY'
import sqlite3, sys
db = sqlite3.connect(sys.argv[1])
db.executescript(open("src/main/sqlite/quran.sql", encoding="utf-8").read())
db.commit()
db.close()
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
