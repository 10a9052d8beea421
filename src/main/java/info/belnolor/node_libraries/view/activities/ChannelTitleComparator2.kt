/*
 * Orders channels by title alone through compareValues; two channels with equal titles compare as
 * 0 whatever else differs.
 */
package info.belnolor.node_libraries.view.activities

import app.view.base.BaseActivity.Channel

internal class ChannelTitleComparator2 : Comparator<Channel> {
    /**
     * Same title-only ordering as ChannelTitleComparator; other fields never affect it.
     */
    override fun compare(a: Channel, b: Channel): Int {
        return compareValues(a.title, b.title)
    }
}
