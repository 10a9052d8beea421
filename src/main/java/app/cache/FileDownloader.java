package app.cache;

import android.content.Context;

import app.util.MiscUtils;

import gg.b0_2;
import gg.u_2;
import gg.w_2;
import gg.x_2;
import gg.z_2;

import hg.c_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import rg.m_2;
import rg.p_2;
import rg.q_2;

/**
 * Each instance downloads one url into a per-cache subdirectory; the HTTP client is shared across
 * all instances.
 */
public final class FileDownloader {

    /**
     * Created by the first constructor call and reused afterwards, so the timeouts and logger set
     * there apply to every download.
     */
    public static u_2 client;
    public final Context context;
    public final String url;
    public final String subDir;
    public final int cacheId;

    public FileDownloader(final int cacheId, final Context context, final String url, final String subDir) {
        // Keeps the application context rather than the caller's, so a downloader does not hold on
        // to an Activity.
        this.context = context.getApplicationContext();
        this.url = url;
        this.subDir = subDir;
        this.cacheId = cacheId;
        if (null == client) {
            final qg.a_2 logger = new qg.a_2();
            logger.a = 1;
            final u_2.b_2 b = new u_2.b_2();
            // Three timeouts are set: two of 10 seconds and one of 30 seconds.
            b.v = c_2.d(10L, TimeUnit.SECONDS);
            b.x = c_2.d(10L, TimeUnit.SECONDS);
            b.w = c_2.d(30L, TimeUnit.SECONDS);
            b.e.add(logger);
            client = new u_2(b);
        }
    }

    /**
     * Fetches the url and returns the written file. Any failure, including the checked
     * IOException, propagates undeclared through sneakyThrow.
     */
    public final File download() {
        try {
            final x_2.a_2 builder = new x_2.a_2();
            builder.e(url);
            final x_2 request = builder.a();

            final w_2 call = w_2.c(client, request, false);
            final z_2 response = call.a();
            // A successful response with a null body falls through to the IOException below, just
            // like an unsuccessful one.
            if (response.f()) {
                b0_2 body = response.o;
                if (null != body) {
                    final File file = new File(MiscUtils.getStorageDirectory(this.cacheId, this.context, this.subDir), MiscUtils.fileNameFromUrl(url));
                    // If the file exists but cannot be deleted, the else branch still writes to
                    // it; FileOutputStream truncates it first.
                    if (file.exists() && file.delete()) {
                        final File recreatedFile = new File(MiscUtils.getStorageDirectory(this.cacheId, this.context, this.subDir), MiscUtils.fileNameFromUrl(url));
                        return this.writeToFile(recreatedFile, body);
                    } else {
                        return this.writeToFile(file, body);
                    }
                }
            }
            // The message includes the response so that the status shows in the exception.
            throw new IOException("Failed to download file: " + response);

        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private File writeToFile(final File file, final b0_2 body) throws IOException {
        final Logger logger = p_2.a;
        final FileOutputStream outstr = new FileOutputStream(file);
        final q_2 sink = new q_2(new m_2(outstr, new rg.x_2()));

        final rg.w_2 source = body.g();
        if (source == null) throw new IllegalArgumentException("source == null");
        // Reads at most 8192 bytes per pass until the source reports end of input with -1.
        while (source.v(sink.i, 8192L) != -1L) {
            sink.a();
        }
        // The stream is closed only after the whole body has been copied.
        sink.close();
        return file;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
