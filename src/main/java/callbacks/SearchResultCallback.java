/*
 * Lists videos by their label field. On selection, it opens OnlinePlayerActivity with a two-item
 * extras list: the video id at index 0 and its title at index 1.
 */
package callbacks;

import info.belnolor.node_libraries.view.activities.OnlinePlayerActivity;
import info.belnolor.node_libraries.view.activities.PlaylistsActivity;
import model.Video;
import utils.ListActionDialog;

import java.util.ArrayList;

/**
 * Search by title on the playlists screen: the chosen recent video plays.
 */
public final class SearchResultCallback implements ListActionDialog.Callback<Video> {
    public final PlaylistsActivity activity;

    public SearchResultCallback(PlaylistsActivity playlistsActivity) {
        this.activity = playlistsActivity;
    }

    @Override
    public String label(Video item) {
        return item.label;
    }

    @Override
    public void onItemSelected(Video item, int position) {
        // Nothing else about the video is passed, so the player gets only the id and the title.
        ArrayList<String> extras = new ArrayList<>();
        extras.add(item.id);
        extras.add(item.title);
        activity.openActivity(OnlinePlayerActivity.class, extras);
    }
}
