// Stand-in for the app's download server (not rebuilt here): serves the files of a folder over
// HTTP on 127.0.0.1, with Range requests (200, 206, 416) handled by NanoHTTPD's SimpleWebServer.
// Start it with: mvn -q compile exec:java -Dexec.mainClass=server.DownloadServer -Dexec.arguments=8080,stubs/sunucu
package server;

import fi.iki.elonen.SimpleWebServer;
import java.io.File;
import java.io.IOException;

public final class DownloadServer {
    private DownloadServer() {
    }

    /** Starts serving root on 127.0.0.1:port (0 picks a free port) and returns the running server. */
    public static SimpleWebServer start(int port, File root) throws IOException {
        SimpleWebServer server = new SimpleWebServer("127.0.0.1", port, root, true);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        SimpleWebServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Serving " + args[1] + " on http://127.0.0.1:" + server.getListeningPort() + "/");
        Thread.currentThread().join();
    }
}
