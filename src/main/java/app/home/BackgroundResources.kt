/*
 * Two drawable resource ids; any index outside 0..1 throws ArrayIndexOutOfBoundsException.
 */
package app.home

import info.belnolor.node_libraries.R

/** Drawer header backgrounds, one picked at random. */
object BackgroundResources {
    @JvmField val backgroundImages = intArrayOf(R.drawable.bg_128, R.drawable.flip_page)
}
