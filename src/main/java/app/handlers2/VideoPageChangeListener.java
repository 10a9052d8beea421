/*
 * Reacts to a page being selected in the videos pager by rebuilding that page's views and starting
 * its content. It marks the activity as page-selected, sets the toolbar title from titleRef, and
 * fetches the page's root view from pageCache through a weak reference. It then looks up the
 * page's child views. Page 0 becomes a welcome page with a message when the global menu item has a
 * link and the app is not in category mode. Otherwise the page's category is recorded on the
 * activity and VideoListLoader runs. The loader reads that selectedCategory, so the field must be
 * set before the task starts.
 */
package app.handlers2;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bitvale.lightprogress.LightProgress;
import com.kingja.supershapeview.view.SuperShapeTextView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.VideosActivity;

import java.lang.ref.WeakReference;

import adapters.ViewHolderCache;
import app.home.AppState;
import info.belnolor.node_libraries.databinding.ActivityBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import tasks.TaskRunner;

public final class VideoPageChangeListener implements ViewPager.OnPageChangeListener {

    public final ViewHolderCache pageCache;
    public final VideosActivity activity;
    /**
     * Its element is read on every selection, so a title changed after construction still reaches
     * the toolbar.
     */
    public final Ref.ObjectRef<String> titleRef;

    public VideoPageChangeListener(VideosActivity videosActivity, Ref.ObjectRef<String> titleRef, ViewHolderCache viewHolderCache) {
        this.activity = videosActivity;
        this.titleRef = titleRef;
        this.pageCache = viewHolderCache;
    }

    /**
     * No-op; only page selection is acted on.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        final VideosActivity videosActivity = this.activity;
        videosActivity.pageSelected = true;
        ActivityBinding binding = videosActivity.binding;
        if (binding != null) {
            binding.toolbar.setTitle(this.titleRef.element);
            // Null is the fallback when no page is cached at this position, and the weak reference
            // can also be cleared. Either way every view below stays null and the loader receives
            // null views.
            WeakReference<View> pageRef = this.pageCache.pages.get(position, null);

            // Declared outside the try so that, after a failure such as a cast to an unexpected
            // view type, the code below still gets whatever views were found before it.
            View view = null;
            DiscreteScrollView discreteScrollView = null;
            TextView messageView = null;
            RecyclerView recyclerView = null;
            TextView titleView = null;
            LightProgress lightProgress = null;
            SuperShapeTextView viewAllButton = null;

            // re-init layout
            try {
                RelativeLayout sectionLayout = null;
                view = (pageRef != null) ? pageRef.get() : null;

                // retrieving recyclerView
                discreteScrollView = (view != null) ? (DiscreteScrollView) view.findViewById(R.id.mDiscView) : null;
                recyclerView = (view != null) ? (RecyclerView) view.findViewById(R.id.mRv) : null;

                titleView = (view != null) ? (TextView) view.findViewById(R.id.mHeaderTV) : null;

                messageView = (view != null) ? (TextView) view.findViewById(R.id.mMsgTV) : null;

                // view latest
                viewAllButton = (view != null) ? (SuperShapeTextView) view.findViewById(R.id.mViewLatestBtn) : null;

                sectionLayout = (view != null) ? (RelativeLayout) view.findViewById(R.id.mSectionLayout) : null;

                // The background is applied only for premium or dark theme users.
                if (AppState.isPremium || AppState.isDarkTheme) {
                    if (sectionLayout != null) {
                        videosActivity.applyBackground(sectionLayout, AppState.backgroundUrl);
                    }
                }

                lightProgress = (view != null) ? (LightProgress) view.findViewById(R.id.mLight) : null;

                // The progress starts here. It is turned off below on the welcome page, or by
                // VideoListLoader once loading ends or fails.
                if (lightProgress != null) {
                    lightProgress.on();
                }

                // With a link set outside category mode the button is hidden, though the welcome
                // branch makes it visible again on page 0.
                if (AppState.selectedMenuItem != null && AppState.selectedMenuItem.link != null && AppState.selectedMenuItem.link.length() != 0 && !Intrinsics.areEqual(AppState.currentVideoId, "VIDEO_CATEGORY") && viewAllButton != null) {
                    viewAllButton.setVisibility(View.GONE);
                }
                if (viewAllButton != null) {
                    // The listener is set whatever the button's visibility, always with action 3.
                    viewAllButton.setOnClickListener(new ActionClickListener(videosActivity, 3));
                }

            } catch (Exception e) {
                // keep the views found so far
            }


            // handle welcome view
            if ((AppState.selectedMenuItem != null && AppState.selectedMenuItem.link != null && AppState.selectedMenuItem.link.length() != 0) && !Intrinsics.areEqual(AppState.currentVideoId, "VIDEO_CATEGORY") && position == 0) {
                if (messageView != null) {
                    messageView.setVisibility(View.VISIBLE);
                }

                if (viewAllButton != null) {
                    viewAllButton.setVisibility(View.VISIBLE);
                }

                if (AppState.isPremium || AppState.isDarkTheme) {
                    if (messageView != null) {
                        messageView.setText(videosActivity.getResources().getString(R.string.grab_message));
                    }
                } else {
                    if (messageView != null) {
                        messageView.setText(videosActivity.getResources().getString(R.string.grab_update_message));
                    }
                }

                // No load is started for the welcome page, so the progress started above is
                // stopped here.
                if (lightProgress != null && lightProgress.isOn()) {
                    lightProgress.off();
                }
                if (lightProgress != null && lightProgress.getVisibility() == View.VISIBLE) {
                    lightProgress.setVisibility(View.GONE);
                }
            } else {

                // keep track of the selected tab
                videosActivity.selectedCategory = CollectionsKt.getOrNull(videosActivity.categories, position);
                if (titleView != null) {
                    titleView.setVisibility(View.GONE);
                }
                ActivityBinding binding2 = videosActivity.binding;
                if (binding2 != null) {

                    binding2.titleText.setText(videosActivity.selectedCategory);

                    if (messageView != null) {
                        messageView.setVisibility(View.GONE);
                    }

                    if (viewAllButton != null) {
                        viewAllButton.setVisibility(View.GONE);
                    }
                    // Runs after selectedCategory is set, because the loader's filtering reads
                    // that field.
                    TaskRunner.execute(new VideoListLoader(videosActivity, discreteScrollView, recyclerView, lightProgress));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }

            }


        } else {
            // Thrown when binding is uninitialized; pageSelected has already been set above by
            // then.
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }
}
