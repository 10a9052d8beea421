package models

/** A row of the quick-actions list. */
class ActionItem(@JvmField val title: String)
