package app.handlers2;

import app.home.AppState;
import app.view.base.BaseActivity;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.VideosActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;
import model.Video;
import utils.ResourceUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Initialization block for year-grouped expandable video categories.
 * <p>
 * Filters videos matching the target year, deduplicates them by display name,
 * sorts them by date and builds child items.
 * </p>
 */
public final class VideoGroupInit extends Lambda implements Function1 {

    public final Map.Entry<String, List<Video>> group;
    public final VideosActivity activity;

    /**
     * The wildcard entry is cast to a plain List entry. It is only read through this field.
     */
    public VideoGroupInit(Map.Entry<String, ? extends List<Video>> group, VideosActivity activity) {
        super(1);
        this.group = (Map.Entry<String, List<Video>>) (Map.Entry) group;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object receiver) {
        x2.b_2 item = (y2.a_2) receiver;

        mb.b_2 drawerItem = item.a;
        drawerItem.e = true;
        item.b();
        mb.d_2 primaryItem = (mb.d_2) drawerItem;
        kb.b_2 whiteColor = new kb.b_2();
        whiteColor.b = R.color.white;
        primaryItem.n = whiteColor;
        kb.b_2 accentColor = new kb.b_2();
        accentColor.b = R.color.colorAccent;
        drawerItem.g = accentColor;

        Map.Entry<String, List<Video>> group = this.group;

        // Keeps only videos whose parsed year, as text, equals the group key, e.g. a 2024 date
        // matches key "2024".
        List<Video> filteredVideos = group.getValue().stream().filter((v) -> {
            String year = String.valueOf(ResourceUtils.getYear(ResourceUtils.parseDate(v.date)));
            return year.equals(group.getKey());
        }).collect(Collectors.toList());

        Set<String> seenNames = new HashSet<>();

        // HashSet.add returns false for a repeat, so among videos sharing a display name only the
        // first in list order is kept.
        List<Video> videos = filteredVideos.stream().filter((v) -> {
            return seenNames.add(ResourceUtils.displayName(this.activity, v.date));
        }).collect(Collectors.toList());

        // Ordering with VideoComparator happens after deduplication, so input order, not date,
        // decides which duplicate survives.
        videos = CollectionsKt.sortedWith(videos, new VideoComparator<>());

        // Add the "latest" tab for named channels outside the video category.
        BaseActivity.Channel channel = AppState.selectedMenuItem;
        String channelName;
        if (channel != null) {
            channelName = channel.name;
        } else {
            channelName = null;
        }
        // The "latest" title goes in before the per-video titles, so it comes first. It is skipped
        // for the video category type, for a missing or empty channel name and after the first year.
        if (channelName != null && channelName.length() != 0 && !Objects.equals(AppState.currentVideoId, "VIDEO_CATEGORY") && this.activity.tabTitles.isEmpty()) {
            this.activity.tabTitles.add(this.activity.getString(R.string.latest));
        }

        for (Video video : videos) {
            String title = ResourceUtils.displayName(this.activity, video.date);
            this.activity.tabTitles.add(title);

            String displayName = ((String[]) new Regex(",").split(title, 0).toArray(new String[0]))[0];

            SearchPrimaryItemInit primaryItemInit = new SearchPrimaryItemInit(this.activity, title);
            v8.r_2.l(item, new w2.a_2(), displayName, null, primaryItemInit);
        }


        return Unit.INSTANCE;
    }
}
