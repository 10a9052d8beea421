package callbacks;

import info.belnolor.node_libraries.view.activities.OnlinePlayerActivity;
import info.belnolor.node_libraries.view.activities.PlaylistsActivity;
import te.PlaylistItem;
import utils.ListActionDialog;

import java.util.ArrayList;

/**
 * Search by title on the playlists screen: the chosen playlist item plays.
 */
public final class SearchResultCallback implements ListActionDialog.Callback<PlaylistItem> {
    public final PlaylistsActivity activity;

    public SearchResultCallback(PlaylistsActivity playlistsActivity) {
        this.activity = playlistsActivity;
    }

    @Override
    public String label(PlaylistItem item) {
        return item.name;
    }

    @Override
    public void onItemSelected(PlaylistItem item, int position) {
        ArrayList<String> extras = new ArrayList<>();
        extras.add(item.id);
        extras.add(item.name);
        activity.openActivity(OnlinePlayerActivity.class, extras);
    }
}
