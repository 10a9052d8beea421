/*
 * Handles the submit of a chooser sheet's search box by scanning names for the query and opening
 * the matching entry of links through FrontActivity.handleOnlineContent. names and links are
 * parallel lists: entry i of names describes entry i of links, so links must be at least as long
 * as names. Text changes return false and are left to the sheet.
 */
package listeners;

import android.widget.SearchView;

import app.view.base.BaseActivity;
import info.belnolor.node_libraries.view.activities.FrontActivity;
import model.Video;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search box of a long chooser sheet (the sheet filters its rows itself): submitting opens the
 * first item whose name holds the text.
 */
public final class SheetSearchListener implements SearchView.OnQueryTextListener {
    public final ArrayList<String> names;
    public final List<Video> links;
    public final FrontActivity activity;
    public final BaseActivity.Channel channel;

    public SheetSearchListener(ArrayList<String> names, List<Video> links, FrontActivity frontActivity, BaseActivity.Channel channel) {
        this.names = names;
        this.links = links;
        this.activity = frontActivity;
        this.channel = channel;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Both sides are lowered with Locale.ROOT, so matching ignores case whatever the device
        // language; an empty query is contained in every string and opens the first non-null name.
        String text = query.toLowerCase(Locale.ROOT);
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i) != null && names.get(i).toLowerCase(Locale.ROOT).contains(text)) {
                Video video = links.get(i);
                activity.handleOnlineContent(video.title, video.url, channel.title);
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String text) {
        return false;
    }
}
