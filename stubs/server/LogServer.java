// Stands in for the datatransport (CCT) log endpoint on 127.0.0.1: POST /log takes a gzip JSON batch; a path "/N" answers status N (3xx with a Location to /log).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class LogServer {
    private final HttpServer server;
    public final String url;
    /** The batches taken on /log, as their JSON text. */
    public final List<String> batches = new CopyOnWriteArrayList<>();

    public LogServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String answer = null;
        if (!path.equals("/log")) {
            // Any path but /log answers with the status it names, with a Location back to /log for
            // 3xx; the real endpoint has no such paths.
            status = Integer.parseInt(path.substring(1));
            if (status / 100 == 3) {
                exchange.getResponseHeaders().set("Location", url + "/log");
            }
        } else {
            try {
                String batch = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8);
                // The next request may come one second later per log request in the batch.
                int count = new JSONObject(batch).getJSONArray("logRequest").length();
                batches.add(batch);
                answer = new JSONObject().put("nextRequestWaitMillis", 1000L * count).toString();
            } catch (JSONException | IOException e) {
                status = 400;
            }
        }
        if (answer == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        boolean gzip = String.valueOf(exchange.getRequestHeaders().getFirst("Accept-Encoding")).contains("gzip");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        if (gzip) {
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.sendResponseHeaders(status, 0);
        try (OutputStream out = gzip ? new GZIPOutputStream(exchange.getResponseBody()) : exchange.getResponseBody()) {
            out.write(answer.getBytes(StandardCharsets.UTF_8));
        }
    }
}
