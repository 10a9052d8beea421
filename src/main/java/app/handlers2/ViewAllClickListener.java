/*
 * On click, replaces AppState.history with a copy of the videos list taken at that moment, then
 * opens ListingActivity with an empty extras list.
 */
package app.handlers2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import app.home.AppState;
import info.belnolor.node_libraries.view.activities.ListingActivity;
import info.belnolor.node_libraries.view.activities.VideosActivity;
import model.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * "View all" of the videos screen: lists every video of the loaded page in a listing.
 */
public final class ViewAllClickListener implements View.OnClickListener {
    public final VideosActivity activity;
    public final List<Video> videos;
    public final DiscreteScrollView scrollView;
    public final RecyclerView recyclerView;

    public ViewAllClickListener(VideosActivity activity, List<Video> videos, DiscreteScrollView scrollView, RecyclerView recyclerView) {
        this.activity = activity;
        this.videos = videos;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        // A new ArrayList, so later changes to videos don't reach history; whatever history held
        // before is dropped rather than appended to.
        AppState.history = new ArrayList<>(videos);
        activity.openActivity(ListingActivity.class, new ArrayList<>());
    }
}
