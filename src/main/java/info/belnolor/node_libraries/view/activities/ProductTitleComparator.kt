package info.belnolor.node_libraries.view.activities

import a3.z_2
import app.view.base.BaseActivity.Channel

internal class ProductTitleComparator : Comparator<Channel> {
    /**
     * Orders channels by title only; other fields never affect the result.
     */
    override fun compare(a: Channel, b: Channel): Int {
        return z_2.n(a.title, b.title)
    }
}
