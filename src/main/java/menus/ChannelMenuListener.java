/*
 * Dismisses the year sheet first, then passes the channel, the picked entry text and whether that
 * text counts as a year to FrontActivity.handleYearClick.
 */
package menus;

import app.view.base.BaseActivity;
import info.belnolor.node_libraries.view.activities.FrontActivity;
import ui.BottomSheetMenu;

/**
 * Year sheet of a VIDEOS_* channel: an entry starting with a digit is a year and loads its videos,
 * any other entry opens the listing.
 */
public final class ChannelMenuListener implements oa.k_2 {
    public final FrontActivity activity;
    public final int kind;
    public final BaseActivity.Channel channel;

    public ChannelMenuListener(FrontActivity activity, int kind, BaseActivity.Channel channel) {
        this.activity = activity;
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public void d(CharSequence text, BottomSheetMenu sheet, int position) {
        sheet.dismiss();
        String entry = text.toString();
        // The isEmpty check guards charAt(0): an empty entry counts as not a year, an entry
        // starting with '1' counts as one, and "All" does not.
        activity.handleYearClick(channel, entry, !entry.isEmpty() && Character.isDigit(entry.charAt(0)));
    }
}
