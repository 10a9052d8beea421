/*
 * On a lesson screen, closes the dialog and opens a link in another app through ACTION_VIEW. The
 * link is either the given url or a path on the selected channel's domain, chosen by a shared
 * boolean read at click time. After starting the viewer it either plays the activity's transition
 * with AppState.userName or passes the activity to a3.z_2.g, depending on the premium and dark
 * theme flags.
 */
package app.handlers2;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.home.AppState;
import app.view.base.BaseActivity;
import info.belnolor.node_libraries.view.activities.LessonActivity;

public final class ExternalLinkListener implements DialogInterface.OnClickListener {
    public final Ref.ObjectRef linkPath;
    public final Ref.BooleanRef isExternal;
    public final String url;
    public final LessonActivity activity;

    public ExternalLinkListener(Ref.ObjectRef linkPath, Ref.BooleanRef isExternal, String url, LessonActivity lessonActivity) {
        this.linkPath = linkPath;
        this.isExternal = isExternal;
        this.url = url;
        this.activity = lessonActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Ref.ObjectRef linkPath = this.linkPath;
        Intrinsics.checkNotNullParameter(linkPath, "$mUrl");
        Ref.BooleanRef isExternal = this.isExternal;
        Intrinsics.checkNotNullParameter(isExternal, "$isExternal");
        String url = this.url;
        Intrinsics.checkNotNullParameter(url, "$url");
        LessonActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialogInterface.dismiss();
        BaseActivity.Channel channel = AppState.selectedMenuItem;
        Intent channelIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + (channel != null ? channel.domain : null) + "/" + linkPath.element));
        // When isExternal.element is true, the raw url is opened instead of the channel link.
        Intent intent = isExternal.element ? new Intent(Intent.ACTION_VIEW, Uri.parse(url)) : channelIntent;
        activity.startActivity(intent);
        // Either flag set leads to playTransition; a3.z_2.g is called only when both are false.
        if (AppState.isPremium || AppState.isDarkTheme) {
            activity.playTransition(AppState.userName);
        } else {
            a3.z_2.g(activity);
        }
    }
}
