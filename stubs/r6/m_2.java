// Stands in for ExoPlayer upstream.DataSpec (type only).
package r6;

import android.net.Uri;

public final class m_2 {
    /**
     * The uri is dropped; DataSpec keeps it.
     */
    public m_2(Uri uri) {
    }
}
