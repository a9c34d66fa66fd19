// Stand-in for the app's download server (not rebuilt here): serves the files of its folders over
// HTTP on 127.0.0.1, with Range requests (200, 206, 416) handled by NanoHTTPD's SimpleWebServer.
// A path is looked up in each folder in turn: stubs/sunucu holds the tracked files, target/sunucu
// the translations that tools/pack-database.sh builds.
// Start it with: mvn -q process-classes exec:java -Dexec.mainClass=server.DownloadServer -Dexec.arguments=8080,stubs/sunucu,target/sunucu
package server;

import fi.iki.elonen.SimpleWebServer;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DownloadServer {
    private DownloadServer() {
    }

    /** Starts serving the folders on 127.0.0.1:port (0 picks a free port) and returns the running server. */
    public static SimpleWebServer start(int port, File... roots) throws IOException {
        SimpleWebServer server = new SimpleWebServer("127.0.0.1", port, List.of(roots), true);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        List<File> roots = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            roots.add(new File(args[i]));
        }
        SimpleWebServer server = start(Integer.parseInt(args[0]), roots.toArray(new File[0]));
        System.out.println("Serving " + roots + " on http://127.0.0.1:" + server.getListeningPort() + "/");
        Thread.currentThread().join();
    }
}
