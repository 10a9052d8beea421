// Stands in for the Iconics FontAwesome typeface (only the icon name is used).
package com.mikepenz.iconics.typeface.library.fontawesome;

/**
 * This holds only faw_home, where the real Icon enum lists the whole font.
 */
public final class FontAwesome {
    public enum Icon {
        faw_home
    }
}
