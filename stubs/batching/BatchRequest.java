// Stands in for datatransport cct BatchedLogRequest: the log requests sent in one call.
package batching;

import java.util.List;

public final class BatchRequest {
    public final List<?> logRequests;

    public BatchRequest(List<?> logRequests) {
        this.logRequests = logRequests;
    }
}
