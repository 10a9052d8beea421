/*
 * Holds process-wide mutable flags, lists and strings as plain static fields, read and written
 * from both Kotlin and Java with no locking. Nothing here is saved: every field returns to its
 * initial value when the process restarts, and userId becomes a new random UUID each time.
 * Listeners use these fields directly: EditionSelectListener and ListItemListener test isPremium
 * and isDarkTheme, and ViewAllClickListener replaces history.
 */
package app.home

import app.view.base.BaseActivity.Channel
import helpers.Utils.Course
import model.Category
import model.Video

/** State shared by the screens and listeners for the life of the process. */
object AppState {
    // Purchases: isPremium = full edition owned, isDarkTheme = monthly plan active, isOnline = subscribed.
    @JvmField var isPremium = false
    @JvmField var isDarkTheme = false
    @JvmField var isOnline = false
    @JvmField var isActivated = false
    @JvmField var isTrialExpired = false
    @JvmField var isRunning = false
    @JvmField var isAutoPlay = false
    /**
     * The only flag here that starts true.
     */
    @JvmField var isCopyEnabled = true

    // userName also holds the chosen animation key, passed on as the dialogs' transition.
    @JvmField var userName = ""
    @JvmField var selectedIndex = 0
    @JvmField var courses = arrayListOf<Course>()
    /**
     * Null until a course is set, so readers must handle null.
     */
    @JvmField var currentCourse: Course? = null
    @JvmField var pendingNotes = arrayListOf<String>()
    // Purchased SKUs.
    @JvmField var recentFiles = arrayListOf<String>()

    @JvmField var menuItems = arrayListOf<Channel>()
    @JvmField var selectedMenuItem: Channel? = null
    @JvmField var categories = arrayListOf<Category>()
    /**
     * Typed as a read-only List in Kotlin; to change it from Kotlin, assign a new list.
     */
    @JvmField var favorites: List<Category> = arrayListOf()
    @JvmField var selectedCategories = arrayListOf<Category>()
    @JvmField var categoryNames = hashMapOf<String, String>()
    /**
     * Elements are untyped, so readers must cast them; ViewAllClickListener stores a List<Video>
     * copy here.
     */
    @JvmField var history: List<*> = arrayListOf<Any>()
    @JvmField var topics: ArrayList<*> = arrayListOf<Any>()
    @JvmField var recentItems = arrayListOf<Video>()
    @JvmField var playlistItems = arrayListOf<Any>()
    // URLs whose stored update date is not of this month.
    @JvmField var sessionLog = hashSetOf<String>()

    @JvmField var currentCategory = ""
    @JvmField var currentVideoId = ""
    @JvmField var currentQuery = ""
    @JvmField var currentAction = ""
    @JvmField var lastAction = ""
    @JvmField var lastTitle = ""
    @JvmField var lastUrl = ""
    @JvmField var lastPath = ""
    @JvmField var searchQuery = ""
    @JvmField var columnCount = 0
    // Tint of the toolbar button, picked from R.array.common_colors.
    @JvmField var toolbarTint = 0
    @JvmField var shareText = ""
    @JvmField var shareSubject = ""
    // Background image URL; "" means the default background.
    @JvmField var backgroundUrl = ""
    // Lesson stylesheet, "<theme>.min.css".
    @JvmField var defaultStylesheet = "default.min.css"
    // Code font style, "normal" or "italic".
    @JvmField var codeFontStyle = "normal"
    @JvmField var emailTo = ""
    @JvmField var pendingMessage = ""
    @JvmField var returnTarget = ""
    @JvmField var logLevel = 0
    // Told to the AI assistant so it can keep this user's conversations apart.
    @JvmField var userId = java.util.UUID.randomUUID().toString()
}
