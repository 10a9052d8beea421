/*
 * On a lesson screen, closes the dialog and opens its url in another app through ACTION_VIEW.
 */
package app.handlers2;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.home.AppState;
import info.belnolor.node_libraries.view.activities.LessonActivity;

public final class OpenUrlListener implements DialogInterface.OnClickListener {
    public final String url;
    public final LessonActivity activity;

    public OpenUrlListener(String url, LessonActivity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String url = this.url;
        Intrinsics.checkNotNullParameter(url, "$url");
        LessonActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is dismissed before the new activity starts.
        dialogInterface.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // a3.z_2.g is called only when neither premium nor dark theme is set; with either flag it
        // plays the transition for AppState.userName instead.
        if (!AppState.isPremium && !AppState.isDarkTheme) {
            a3.z_2.g(activity);
        } else {
            activity.playTransition(AppState.userName);
        }
    }
}
