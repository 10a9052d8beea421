// Stands in for the OpenAI chat-completions endpoint (POST /v1/chat/completions) on 127.0.0.1; a prompt "/status N" answers status N.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class ChatServer {
    private final HttpServer server;
    public final String url;

    public ChatServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/chat/completions", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/chat/completions";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            // No Authorization header is checked here; OpenAI answers 401 without a valid key.
            if (!exchange.getRequestMethod().equals("POST")) {
                throw new JSONException("POST only");
            }
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONArray messages = request.getJSONArray("messages");
            String persona = "";
            String prompt = "";
            for (int i = 0; i < messages.length(); i++) {
                JSONObject m = messages.getJSONObject(i);
                if (m.getString("role").equals("system")) {
                    persona = m.getString("content");
                } else if (m.getString("role").equals("user")) {
                    prompt = m.getString("content");
                }
            }
            // The status comes from the prompt itself, which the real endpoint does not do.
            if (prompt.startsWith("/status ")) {
                status = Integer.parseInt(prompt.substring(8).trim());
                answer = new JSONObject().put("error", new JSONObject().put("message", "asked for status " + status)).toString();
            } else {
                // The assistant takes the name its system message gives ("known as NAME") and answers the prompt.
                int at = persona.indexOf("known as ");
                String name = at < 0 ? "assistant" : persona.substring(at + 9).split("\\W", 2)[0];
                String content = "\n\n" + name + " (" + request.getString("model") + ") on \"" + prompt + "\": "
                        + prompt.trim().split("\\s+").length + " words.\n";
                // Only choices with index and message are sent; OpenAI's reply also carries fields
                // such as id, model, usage and finish_reason.
                answer = new JSONObject().put("choices", new JSONArray().put(new JSONObject()
                        .put("index", 0).put("message", new JSONObject().put("role", "assistant").put("content", content)))).toString();
            }
        } catch (JSONException | NumberFormatException e) {
            status = 400;
            answer = "{\"error\":{\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
