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

    public ViewAllClickListener(VideosActivity videosActivity, List<Video> list, DiscreteScrollView discreteScrollView, RecyclerView recyclerView) {
        this.activity = videosActivity;
        this.videos = list;
        this.scrollView = discreteScrollView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        AppState.history = new ArrayList<>(videos);
        activity.openActivity(ListingActivity.class, new ArrayList<>());
    }
}
