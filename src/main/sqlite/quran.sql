-- The schema of the Quran database that ships with the app: Arabic, Latin transliteration and the
-- Diyanet meal, a row per ayah. The build (tools/pack-database.sh) fills it with the whole text
-- from the npm package quran-json 3.1.2 and encrypts it into the asset that
-- QuranDatabase.copyDatabaseFromAssets installs on the first run.
CREATE TABLE arapca (sura INTEGER, ayah INTEGER, text TEXT);
CREATE TABLE latince (sura INTEGER, ayah INTEGER, text TEXT);
CREATE TABLE meal_diyanet (sura INTEGER, ayah INTEGER, text TEXT);
