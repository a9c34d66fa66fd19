import android.content.Context;
import android.content.ContextWrapper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * Build step: encrypts the plain Quran database into the asset that QuranDatabase installs. The
 * asset's name and AES key are taken from the app's own QuranDatabase class and go straight into
 * the file name and the cipher; neither is printed.
 *   java -cp target/classes:android-all.jar tools/PackDatabase.java PLAIN_DB OUT_DIR
 */
public class PackDatabase {
    public static void main(String[] args) throws Exception {
        Context context = new ContextWrapper(null) {
            @Override
            public String getPackageName() {
                return "uyg.kuranikerimmealfree.com";
            }

            @Override
            public File getDatabasePath(String name) {
                return new File(args[1], name);
            }
        };
        Class<?> helper = Class.forName("app.quran.db.QuranDatabase");
        Object database = helper.getConstructor(Context.class).newInstance(context);
        String name = (String) helper.getField("databaseName").get(null);
        String key = (String) helper.getField("key").get(database);
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        File out = new File(args[1], "assets/" + name);
        out.getParentFile().mkdirs();
        try (OutputStream stream = new CipherOutputStream(new FileOutputStream(out), cipher)) {
            stream.write(Files.readAllBytes(new File(args[0]).toPath()));
        }
    }
}
