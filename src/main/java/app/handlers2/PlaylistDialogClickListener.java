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

/**
 * Handles the playlist dialog's button. The actionRef text picks the action: the "add" string adds
 * contentItem to the playlist named by nameRef, and any other text removes it.
 */
public final class PlaylistDialogClickListener implements DialogInterface.OnClickListener {
    public final Channel contentItem;
    public final Ref.ObjectRef nameRef;
    public final PlaylistsActivity activity;
    public final Ref.ObjectRef actionRef;
    public final ArrayList playlistIds;
    public final Ref.ObjectRef resultRef;

    public PlaylistDialogClickListener(Channel contentItem, Ref.ObjectRef nameRef, PlaylistsActivity activity, Ref.ObjectRef actionRef, ArrayList arrayList, Ref.ObjectRef resultRef) {
        this.contentItem = contentItem;
        this.nameRef = nameRef;
        this.activity = activity;
        this.actionRef = actionRef;
        this.playlistIds = arrayList;
        this.resultRef = resultRef;
    }

    @Override
    public final void onClick(DialogInterface dif, int i6) {
        final PlaylistItem playlistItem = new PlaylistItem();
        Calendar calendar = Calendar.getInstance();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(calendar.get(1));
        sb2.append('-');
        sb2.append(calendar.get(2) + 1);
        sb2.append('-');
        sb2.append(calendar.get(5));
        Intrinsics.checkNotNullParameter(sb2.toString(), "<set-?>");
        String str = this.contentItem.name;
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        playlistItem.name = str;
        String str2 = this.contentItem.id;
        Intrinsics.checkNotNullParameter(str2, "<set-?>");
        playlistItem.id = str2;
        String str3 = (String) this.nameRef.element;
        Intrinsics.checkNotNullParameter(str3, "<set-?>");
        playlistItem.playlistName = str3;
        playlistItem.type = "LIBS_TWO";
        ArrayList result = new ArrayList();
        // Collects the entries of this item in the target playlist. This decides whether an add may
        // proceed and which entry a remove takes out.
        for (Object t : this.activity.playlistItems) {
            if (Intrinsics.areEqual(((PlaylistItem) t).playlistName, playlistItem.playlistName) && Intrinsics.areEqual(((PlaylistItem) t).id, playlistItem.id)) {
                result.add(t);
            }
        }
        if (Intrinsics.areEqual(this.actionRef.element, this.activity.getString(R.string.add))) {
            // Adding happens only while the playlist doesn't hold this item yet. Otherwise resultRef
            // keeps its previous text.
            if (result.isEmpty()) {
                if (!this.playlistIds.contains(this.contentItem.id)) {
                    this.activity.playlistItems.add(playlistItem);
                }
                Ref.ObjectRef message = this.resultRef;
                String string = this.activity.getString(R.string.added_successfully);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.added_successfully)");
                message.element = string;
            }
        } else if (this.playlistIds.contains(this.contentItem.id)) {
            BaseActivity.showMessage(this.activity, this.contentItem.name, "This content is built into the app and cannot be removed.");
        } else if (!result.isEmpty()) {
            // Only the last matching entry is removed, so each click takes out at most one.
            this.activity.playlistItems.remove(CollectionsKt.last(result));
            Ref.ObjectRef message2 = this.resultRef;
            String string2 = this.activity.getString(R.string.removed_successfully);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.removed_successfully)");
            message2.element = string2;
        }
        // Runs after every branch, including when nothing changed. It hands the dialog and
        // resultRef to a coroutine on the main dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, this.activity.savePlaylist(dif, this.resultRef));
    }
}
