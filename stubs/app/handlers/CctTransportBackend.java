// Stands in for datatransport cct CctTransportBackend: its settings and request/response shapes (ActionHandler kind 0 sends).
package app.handlers;

import batching.BatchRequest;

import java.net.URL;
import java.util.Collections;

import jsonencoding.JsonDataEncoder;
import jsonencoding.JsonEncoderBuilder;

public final class CctTransportBackend {
    public final int readTimeout;
    public final JsonDataEncoder dataEncoder;

    /**
     * Takes only the read timeout, while the library's constructor also takes a Context and two
     * clocks.
     */
    public CctTransportBackend(int readTimeout) {
        this.readTimeout = readTimeout;
        JsonEncoderBuilder builder = new JsonEncoderBuilder();
        builder.objectEncoders.put(BatchRequest.class,
                request -> Collections.singletonMap("logRequest", ((BatchRequest) request).logRequests));
        builder.ignoreNullValues = true;
        dataEncoder = new JsonDataEncoder(builder);
    }

    public static final class HttpRequest {
        public final URL url;
        public final BatchRequest requestBody;
        public final String apiKey;

        public HttpRequest(URL url, BatchRequest requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
