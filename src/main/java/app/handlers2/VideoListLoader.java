/*
 * Picks the videos for the activity's selected category and shows them. doInBackground reads
 * selectedCategory, the mode and videoMap from the activity, plus AppState.currentVideoId. It
 * filters one mapped list and returns it sorted by TitleComparator. onPostExecute takes that List
 * of Video and hands it, with the page's scroll and list views, to showVideos. It then stops the
 * page progress and binds the view-all button to the same list. onError only logs and stops the
 * progress. A failure inside either filtering branch is logged and yields an empty list rather
 * than an error.
 */
package app.handlers2;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bitvale.lightprogress.LightProgress;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import info.belnolor.node_libraries.view.activities.VideosActivity;

import java.util.ArrayList;
import java.util.List;

import app.home.AppState;
import info.belnolor.node_libraries.databinding.ActivityBinding;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import model.Video;
import kotlin.jvm.internal.Intrinsics;
import tasks.AsyncLoader;
import utils.ResourceUtils;

public final class VideoListLoader extends AsyncLoader {
    public final RecyclerView recyclerView;
    public final VideosActivity activity;
    public final DiscreteScrollView scrollView;
    public final LightProgress progress;

    public VideoListLoader(VideosActivity activity, DiscreteScrollView scrollView, RecyclerView recyclerView, LightProgress progress) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.progress = progress;
    }

    @Override
    public final Object doInBackground() {
        List matches;
        ArrayList empty = new ArrayList();
        boolean isCategory = Intrinsics.areEqual(AppState.currentVideoId, "VIDEO_CATEGORY");
        VideosActivity videosActivity = this.activity;
        // The date branch runs when not in category mode, or when the mode starts with 202 or 201.
        // For example, currentVideoId VIDEO_CATEGORY with mode 2031 takes the category branch
        // below, while mode 2015 stays here.
        if (!isCategory || StringsKt.startsWith(videosActivity.getMode(), "202", false) || StringsKt.startsWith(videosActivity.getMode(), "201", false)) {
            matches = empty;
            try {
                // selectedCategory is split on commas and its second part is the map key, so "a,b"
                // looks up "b". With no comma the index 1 access throws; that case, like a missing
                // key failing checkNotNull, lands in the catch with matches still empty.
                List<String> parts = new Regex(",").split(videosActivity.selectedCategory, 0);
                Object mapped = videosActivity.videoMap.get(parts.toArray(new String[0])[1]);
                Intrinsics.checkNotNull(mapped);
                Iterable<Video> videoList = (Iterable) mapped;
                List nameMatches = new ArrayList();
                for (Video video : videoList) {
                    // A video is kept only if the display name of its date equals the whole
                    // selectedCategory, commas included, not just the key part.
                    if (Intrinsics.areEqual(ResourceUtils.displayName(videosActivity, video.date), videosActivity.selectedCategory)) {
                        nameMatches.add(video);
                    }
                }
                // Assigned only after the loop finishes, so a failure partway through leaves the
                // empty list.
                matches = nameMatches;
            } catch (Exception e) {
                Log.e("APPLOG", String.valueOf(e.getMessage()));
            }
        } else {
            try {
                Object mapped = videosActivity.videoMap.get(videosActivity.selectedCategory);
                Intrinsics.checkNotNull(mapped);
                Iterable<Video> categoryList = (Iterable) mapped;
                List categoryMatches = new ArrayList();
                for (Video video : categoryList) {

                    // classify by category
                    if (video.categories.contains(videosActivity.selectedCategory)) {
                        categoryMatches.add(video);
                    }
                }

                // The fallback reads the same key again and keeps videos whose single category
                // field equals selectedCategory.
                if (categoryMatches.isEmpty()) {

                    // fall back to an exact category match
                    Object fallbackMapped = videosActivity.videoMap.get(videosActivity.selectedCategory);
                    Intrinsics.checkNotNull(fallbackMapped);
                    Iterable<Video> fallbackList = (Iterable) fallbackMapped;
                    List exactMatches = new ArrayList();
                    for (Video video : fallbackList) {
                        if (Intrinsics.areEqual(video.category, videosActivity.selectedCategory)) {
                            exactMatches.add(video);
                        }
                    }
                    categoryMatches = exactMatches;

                }
                matches = categoryMatches;
            } catch (Exception e) {
                Log.e("APPLOG", String.valueOf(e.getMessage()));
                // This also keeps matches definitely assigned before the sort, since this branch
                // has no earlier assignment.
                matches = empty;
            }
        }
        // An empty input gives an empty sorted list, which onPostExecute still passes on to
        // showVideos.
        return CollectionsKt.sortedWith(matches, new TitleComparator<>());
    }

    @Override
    public final void onPostExecute(Object result) {

        // The cast comes before the null check, so a result that is not a list fails here with
        // ClassCastException.
        List<Video> videoList = (List) result;
        Intrinsics.checkNotNullParameter(videoList, "result");

        VideosActivity videosActivity = this.activity;
        DiscreteScrollView discreteScrollView = this.scrollView;
        RecyclerView recyclerView = this.recyclerView;


        // populate videos
        videosActivity.showVideos(videoList, discreteScrollView, recyclerView);

        // hide progress
        LightProgress lightProgress = this.progress;
        // progress, scrollView and recyclerView can all be null when the page view was not found.
        // Only progress is null-checked here.
        if (lightProgress != null && lightProgress.isOn()) {
            // The animation is stopped before the view is hidden. Each step is checked separately,
            // so a progress that is already stopped or hidden is left alone.
            lightProgress.off();
        }
        if (lightProgress != null && lightProgress.getVisibility() == View.VISIBLE) {
            lightProgress.setVisibility(View.GONE);
        }

        // A missing binding throws only after the videos are shown and the progress is hidden.
        ActivityBinding binding = videosActivity.binding;
        if (binding != null) {
            binding.viewAllButton.setOnClickListener(new ViewAllClickListener(videosActivity, videoList, discreteScrollView, recyclerView));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Log.e("APPLOG", String.valueOf(throwable.getMessage()));

        // hide progress
        LightProgress lightProgress = this.progress;
        // There is no showVideos call here, so the page keeps whatever list it showed before the
        // failure.
        if (lightProgress != null && lightProgress.isOn()) {
            lightProgress.off();
        }
        if (lightProgress != null && lightProgress.getVisibility() == View.VISIBLE) {
            lightProgress.setVisibility(View.GONE);
        }
    }
}
