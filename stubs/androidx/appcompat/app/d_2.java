// Stands in for androidx.appcompat.app.AlertDialog (only its Builder, as a_2, is used).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public final class d_2 {
    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }

        @Override
        public a_2 setTitle(CharSequence title) {
            super.setTitle(title);
            return this;
        }

        public a_2 c(CharSequence message) {
            setMessage(message);
            return this;
        }

        public a_2 h(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        public a_2 f(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        public AlertDialog k() {
            return show();
        }
    }
}
