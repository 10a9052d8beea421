/*
 * Orders channels by title through compareValues, which puts a null title before any other.
 */
package info.belnolor.node_libraries.view.activities

import app.view.base.BaseActivity.Channel

internal class ChannelTitleComparator : Comparator<Channel> {
    /**
     * Orders channels by title only; other fields never affect the result.
     */
    override fun compare(a: Channel, b: Channel): Int {
        return compareValues(a.title, b.title)
    }
}
