package app.handlers2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.home.AppState;
import app.view.base.BaseActivity;
import info.belnolor.node_libraries.view.activities.LessonActivity;

public final class ExternalLinkListener implements DialogInterface.OnClickListener {
    public final qf.u_2 mUrl;
    public final qf.s_2 isExternal;
    public final String url;
    public final LessonActivity activity;

    public ExternalLinkListener(qf.u_2 urlRef, qf.s_2 externalRef, String str, LessonActivity lessonActivity) {
        this.mUrl = urlRef;
        this.isExternal = externalRef;
        this.url = str;
        this.activity = lessonActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        qf.u_2 mUrl = this.mUrl;
        qf.i_2.f(mUrl, "$mUrl");
        qf.s_2 isExternal = this.isExternal;
        qf.i_2.f(isExternal, "$isExternal");
        String url = this.url;
        qf.i_2.f(url, "$url");
        LessonActivity activity = this.activity;
        qf.i_2.f(activity, "this$0");
        // The dialog is dismissed before the link opens.
        dialogInterface.dismiss();
        BaseActivity.Channel channel = AppState.selectedMenuItem;
        Intent data = new Intent("android.intent.action.VIEW", Uri.parse("https://" + (channel != null ? channel.domain : null) + "/" + mUrl.i));
        boolean z = isExternal.i;
        // When isExternal.i is true, the raw url is opened instead of the channel link.
        Intent intent2 = z ? new Intent("android.intent.action.VIEW", Uri.parse(url)) : data;
        activity.startActivity(intent2);
        // Premium users or the dark theme get playTransition; all others go through a3.z_2.g.
        if (AppState.isPremium || AppState.isDarkTheme) {
            activity.playTransition(AppState.userName);
        } else {
            a3.z_2.g(activity);
        }
    }
}
