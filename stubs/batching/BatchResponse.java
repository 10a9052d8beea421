// Stands in for datatransport cct LogResponse.
package batching;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public final class BatchResponse {
    public final long nextRequestMillis;

    public BatchResponse(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    public static BatchResponse parse(Reader reader) throws IOException, JSONException {
        String body = new BufferedReader(reader).lines().collect(Collectors.joining("\n"));
        // A missing nextRequestWaitMillis gives 0 here, while the library throws IOException.
        return new BatchResponse(new JSONObject(body).optLong("nextRequestWaitMillis", 0));
    }
}
