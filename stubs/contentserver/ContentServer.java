// Stands in for the app's content server (channel catalogues, playlists/*.txt, year files): serves the files in files/ beside it on 127.0.0.1.
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ContentServer {
    private static HttpServer server;

    /** Starts the server once, on a free port; returns its base URL ("http://127.0.0.1:PORT/"). */
    public static synchronized String start() throws IOException {
        if (server == null) {
            File root = new File(System.getProperty("user.dir"), "stubs/contentserver/files").getCanonicalFile();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
                byte[] body = "Not Found".getBytes(StandardCharsets.UTF_8);
                int code = 404;
                if (file.isFile() && file.getPath().startsWith(root.getPath())) {
                    // links in the files are written under "${base}", the address the request came to
                    String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
                    body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                            .replace("${base}", base).getBytes(StandardCharsets.UTF_8);
                    code = 200;
                }
                exchange.sendResponseHeaders(code, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
