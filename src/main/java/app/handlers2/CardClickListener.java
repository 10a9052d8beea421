/*
 * Handles a tap on a channel card in FrontChannelActivity. It first gives the card a transparent
 * background and an italic title, then routes by channel.type. UPGRADE opens UpgradeActivity.
 * CATEGORY either opens VideosActivity with the videos in that folder, or reopens
 * FrontChannelActivity for the path; any other type goes to activity.openChannel. Values pass
 * between screens through AppState fields set before each openActivity call.
 */
package app.handlers2;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.home.AppState;
import app.view.base.BaseActivity;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.FrontChannelActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;
import info.belnolor.node_libraries.view.activities.VideosActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import model.Video;
import shape.SuperManager;

import java.util.ArrayList;

public final class CardClickListener implements View.OnClickListener {
    public final BaseActivity.CardViewHolder card;
    public final FrontChannelActivity activity;
    public final BaseActivity.Channel channel;

    public CardClickListener(BaseActivity.CardViewHolder card, FrontChannelActivity activity, BaseActivity.Channel channel) {
        this.card = card;
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public final void onClick(View view) {
        boolean matches;
        SuperManager superManager = this.card.container.getSuperManager();
        superManager.style.backgroundColor = ContextCompat.getColor(this.activity, R.color.transparent);
        superManager.renderer.render();
        TextView title = this.card.title;
        title.setTypeface(title.getTypeface(), Typeface.ITALIC);
        String type = this.channel.type;
        if (Intrinsics.areEqual(type, "UPGRADE")) {
            this.activity.openActivity(UpgradeActivity.class, CollectionsKt.arrayListOf(new String[]{type}));
            return;
        }
        // UPGRADE returned above, so selectedMenuItem is set only for CATEGORY and other types.
        AppState.selectedMenuItem = this.channel;
        if (Intrinsics.areEqual(type, "CATEGORY")) {
            // When columnCount is already 2, only videos whose folder equals the channel path
            // exactly are kept. For example, path "x" keeps a video with folder "x" but drops one
            // with folder "x/y". A null folder never matches a non-null path.
            if (AppState.columnCount == 2) {
                AppState.lastPath = this.channel.path;
                ArrayList<Video> videos = new ArrayList<>();
                for (Video video : this.activity.videos) {
                    if (Intrinsics.areEqual(video.folder, AppState.lastPath)) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                    if (matches) {
                        videos.add(video);
                    }
                }
                AppState.history = videos;
                AppState.currentVideoId = type;
                // The second extra is currentVideoId, which the line above has just set to the
                // type string "CATEGORY".
                this.activity.openActivity(VideosActivity.class, CollectionsKt.arrayListOf(new String[]{AppState.currentCategory, AppState.currentVideoId}));
            } else {
                // Setting columnCount to 2 before reopening means the next CATEGORY tap on the new
                // screen takes the filtering branch above.
                AppState.columnCount = 2;
                AppState.searchQuery = this.channel.path;
                this.activity.openActivity(FrontChannelActivity.class, CollectionsKt.arrayListOf(new String[]{type, type}));
            }
        } else {
            this.activity.openChannel(this.channel);
        }
    }
}
