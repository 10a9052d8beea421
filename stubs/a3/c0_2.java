// Stands in for an e-mail helper library's launcher (g = send): opens the mail app with the message.
package a3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class c0_2 {
    public static void g(Context context, uc.a_2 mail) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail.to));
        intent.putExtra(Intent.EXTRA_SUBJECT, mail.subject);
        context.startActivity(Intent.createChooser(intent, mail.subject));
    }
}
