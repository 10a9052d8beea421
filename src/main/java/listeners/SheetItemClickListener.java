/*
 * Opens the catalogue entry picked on a channel's chooser sheet by passing its title and url, plus
 * the channel's title, to FrontActivity.handleOnlineContent.
 */
package listeners;

import app.view.base.BaseActivity;
import info.belnolor.node_libraries.view.activities.FrontActivity;
import model.Video;

import java.util.ArrayList;

/**
 * Chooser sheet of a channel: the picked item's content opens.
 */
public final class SheetItemClickListener implements oa.k_2 {
    public final ArrayList<Video> links;
    public final FrontActivity activity;
    public final BaseActivity.Channel channel;

    public SheetItemClickListener(ArrayList<Video> links, FrontActivity frontActivity, BaseActivity.Channel channel) {
        this.links = links;
        this.activity = frontActivity;
        this.channel = channel;
    }

    @Override
    public final void d(CharSequence text, ui.BottomSheetMenu sheet, int position) {
        // The sheet position indexes links directly, so rows must be listed in links order; a
        // position past its end throws IndexOutOfBoundsException.
        Video video = links.get(position);
        activity.handleOnlineContent(video.title, video.url, channel.title);
    }
}
