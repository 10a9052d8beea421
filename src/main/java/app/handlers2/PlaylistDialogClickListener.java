/*
 * Handles a confirming click in a playlist dialog by building a PlaylistItem from the channel's
 * name and id and the chosen playlist name. Depending on the action text, it adds that item to the
 * activity's playlistItems or removes a matching entry, and records a result message in resultRef.
 * Content whose id is in playlistIds is never added and cannot be removed. Every click then starts
 * the activity's save routine with the dialog and the result holder.
 */
package app.handlers2;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.PlaylistsActivity;

import app.view.base.BaseActivity;
import app.view.base.BaseActivity.Channel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import te.PlaylistItem;

import java.util.ArrayList;
import java.util.Calendar;

public final class PlaylistDialogClickListener implements DialogInterface.OnClickListener {
    public final Channel contentItem;
    /**
     * These holders are read inside onClick, so whatever the caller stores in them before the
     * click is what takes effect.
     */
    public final Ref.ObjectRef nameRef;
    public final PlaylistsActivity activity;
    public final Ref.ObjectRef actionRef;
    public final ArrayList playlistIds;
    public final Ref.ObjectRef resultRef;

    public PlaylistDialogClickListener(Channel contentItem, Ref.ObjectRef nameRef, PlaylistsActivity activity, Ref.ObjectRef actionRef, ArrayList playlistIds, Ref.ObjectRef resultRef) {
        this.contentItem = contentItem;
        this.nameRef = nameRef;
        this.activity = activity;
        this.actionRef = actionRef;
        this.playlistIds = playlistIds;
        this.resultRef = resultRef;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final PlaylistItem playlistItem = new PlaylistItem();
        Calendar calendar = Calendar.getInstance();
        StringBuilder dateText = new StringBuilder();
        dateText.append(calendar.get(Calendar.YEAR));
        dateText.append('-');
        dateText.append(calendar.get(Calendar.MONTH) + 1);
        dateText.append('-');
        dateText.append(calendar.get(Calendar.DAY_OF_MONTH));
        Intrinsics.checkNotNullParameter(dateText.toString(), "<set-?>");
        String name = this.contentItem.name;
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        playlistItem.name = name;
        String id = this.contentItem.id;
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        playlistItem.id = id;
        // The playlist name is taken from nameRef at click time, and together with the id it
        // identifies the matching entries below.
        String playlistName = (String) this.nameRef.element;
        Intrinsics.checkNotNullParameter(playlistName, "<set-?>");
        playlistItem.playlistName = playlistName;
        playlistItem.type = "LIBS_TWO";
        ArrayList matches = new ArrayList();
        // Collects the entries of this item in the target playlist. This decides whether an add may
        // proceed and which entry a remove takes out.
        for (Object entry : this.activity.playlistItems) {
            if (Intrinsics.areEqual(((PlaylistItem) entry).playlistName, playlistItem.playlistName) && Intrinsics.areEqual(((PlaylistItem) entry).id, playlistItem.id)) {
                matches.add(entry);
            }
        }
        // Any action text other than the add string falls through to the remove branches.
        if (Intrinsics.areEqual(this.actionRef.element, this.activity.getString(R.string.add))) {
            // Adding happens only while the playlist doesn't hold this item yet. Otherwise resultRef
            // keeps its previous text.
            if (matches.isEmpty()) {
                // Ids in playlistIds are never appended to playlistItems, yet the success text is
                // still set for them.
                if (!this.playlistIds.contains(this.contentItem.id)) {
                    this.activity.playlistItems.add(playlistItem);
                }
                String added = this.activity.getString(R.string.added_successfully);
                Intrinsics.checkNotNullExpressionValue(added, "getString(R.string.added_successfully)");
                this.resultRef.element = added;
            }
        } else if (this.playlistIds.contains(this.contentItem.id)) {
            // Built-in content is checked before the matches, so it is never removed even when a
            // matching entry exists.
            BaseActivity.showMessage(this.activity, this.contentItem.name, "This content is built into the app and cannot be removed.");
        } else if (!matches.isEmpty()) {
            // When several entries match, the last collected one is passed to remove.
            this.activity.playlistItems.remove(CollectionsKt.last(matches));
            String removed = this.activity.getString(R.string.removed_successfully);
            Intrinsics.checkNotNullExpressionValue(removed, "getString(R.string.removed_successfully)");
            this.resultRef.element = removed;
        }
        // This runs in every branch, even when nothing changed. savePlaylist receives the dialog
        // and resultRef, and the coroutine runs on the main dispatcher in the activity's lifecycle
        // scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, this.activity.savePlaylist(dialog, this.resultRef));
    }
}
