// Stands in for ExoPlayer upstream.DataSpec.
package r6;

import android.net.Uri;

public final class m_2 {
    public final Uri a;

    public m_2(Uri uri) {
        a = uri;
    }
}
