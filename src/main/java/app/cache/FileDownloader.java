/*
 * Downloads one URL into the app's storage directory for a cache id and subdirectory, and returns
 * the written File. The constructor records the target and builds the OkHttpClient lazily, storing
 * it in a static field so all instances share it. download() runs a blocking GET and names the
 * destination file from the URL. It deletes any earlier copy and hands the response body to
 * writeToFile, which streams it to disk. Any failure leaves as the original exception, rethrown
 * unchecked.
 */
package app.cache;

import android.content.Context;

import app.util.MiscUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.logging.HttpLoggingInterceptor;
import okio.BufferedSink;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okio.BufferedSource;
import okio.Okio;

public final class FileDownloader {

    /**
     * Created by the first constructor that finds it null and reused by every later instance, so
     * the timeouts and logging set there apply to all downloads.
     */
    public static OkHttpClient client;
    public final Context context;
    public final String url;
    public final String subDir;
    public final int cacheId;

    public FileDownloader(final int cacheId, final Context context, final String url, final String subDir) {
        // Holds the application context rather than the one passed in, so a downloader does not
        // keep an activity reachable.
        this.context = context.getApplicationContext();
        this.url = url;
        this.subDir = subDir;
        this.cacheId = cacheId;
        if (null == client) {
            final HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
            logger.setLevel(HttpLoggingInterceptor.Level.BASIC);
            final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Connects and writes time out after 10 seconds and each read after 30. BASIC logging
            // records only request and response lines, not bodies.
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.addInterceptor(logger);
            client = clientBuilder.build();
        }
    }

    /**
     * Blocks the calling thread until the whole body is on disk, because call.execute() is
     * synchronous.
     */
    public final File download() {
        try {
            final Request.Builder builder = new Request.Builder();
            builder.url(url);
            final Request request = builder.build();

            final Call call = client.newCall(request);
            // The response, and with it its body, is closed on every outcome.
            try (final Response response = call.execute()) {
                // Only a successful (2xx) response with a non-null body is written. Any other
                // status, or a missing body, falls through to the IOException below.
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (null != body) {
                        final File file = new File(MiscUtils.getStorageDirectory(this.cacheId, this.context, this.subDir), MiscUtils.fileNameFromUrl(url));
                        // If the file exists but delete() fails, the else branch writes to the
                        // same path anyway and FileOutputStream truncates it. When delete
                        // succeeds, an equal File for the same path is built and written.
                        if (file.exists() && file.delete()) {
                            final File recreatedFile = new File(MiscUtils.getStorageDirectory(this.cacheId, this.context, this.subDir), MiscUtils.fileNameFromUrl(url));
                            return this.writeToFile(recreatedFile, body);
                        } else {
                            return this.writeToFile(file, body);
                        }
                    }
                }
                throw new IOException("Failed to download file: " + response);
            }

        } catch (final Throwable thrown) {
            // Every Throwable, checked or not, leaves unchanged through sneakyThrow. The throw
            // keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies the body into file in chunks of at most 8192 bytes and returns that same file.
     * Opening the FileOutputStream truncates any content the file already had.
     */
    private File writeToFile(final File file, final ResponseBody body) throws IOException {
        final FileOutputStream fileOutput = new FileOutputStream(file);
        // The stream is closed once the copy ends, also when a read fails.
        try (final BufferedSink sink = Okio.buffer(Okio.sink(fileOutput))) {
            final BufferedSource source = body.source();
            if (source == null) throw new IllegalArgumentException("source == null");
            // Each read appends up to 8192 bytes to the sink's own buffer. emitCompleteSegments
            // pushes full segments to the file so memory does not grow with the body size, and the
            // remainder is flushed when the sink closes.
            while (source.read(sink.getBuffer(), 8192L) != -1L) {
                sink.emitCompleteSegments();
            }
        }
        return file;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
