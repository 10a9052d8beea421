/*
 * courseName sits in the class body because data class equals, hashCode and copy use only
 * constructor properties; copy therefore leaves it null.
 */
package model

/** A lesson or course section; equal when title, slug and path match (the course name aside). */
data class Category(
    @JvmField var title: String = "",
    @JvmField var slug: String = "",
    @JvmField var path: String = ""
) {
    @JvmField var courseName: String? = null
}
