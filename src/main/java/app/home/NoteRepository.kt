/*
 * Wraps each setting in a Stored object that picks its backend from the type of its default:
 * String, Boolean and Int go to the "settings" SharedPreferences file, and anything else goes to
 * Paper's default book. Kotlin callers use delegated properties; Java callers use the public
 * delegates or the save and get helpers. Every instance reads the same file and book, so separate
 * NoteRepository objects see one another's writes. Paper must be initialised before any
 * list-valued setting is read or written.
 */
package app.home

import android.content.Context
import android.content.SharedPreferences
import app.data.Note
import helpers.Utils.Course
import io.paperdb.Paper
import model.Category
import model.ChatMessage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The settings store: plain values in SharedPreferences, lists in the Paper book.
 */
class NoteRepository(context: Context) {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** One stored value; it keeps its own key, so the property handed to it is not needed. */
    class Stored<V>(private val prefs: SharedPreferences, private val key: String, private val default: V) :
        pe.c_2<Any?, V>, ReadWriteProperty<Any?, V> {
        // The branch follows the default's type. selectedIndex has default 0, so it reads
        // getInt("selectedIndex", 0); notes has a list default, so it reads
        // Paper.book().read("notes", default).
        @Suppress("UNCHECKED_CAST")
        override fun a(thisRef: Any?, property: wf.f_2<*>?): V = when (default) {
            is String -> prefs.getString(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            else -> Paper.book().read(key, default)
        } as V

        // Picks the store from the value's own runtime type, so a value must be of the same kind
        // as the default. A null value falls to the else branch, where value!! throws
        // NullPointerException.
        override fun b(thisRef: Any?, property: wf.f_2<*>?, value: V) {
            when (value) {
                is String -> prefs.edit().putString(key, value).apply()
                is Boolean -> prefs.edit().putBoolean(key, value).apply()
                is Int -> prefs.edit().putInt(key, value).apply()
                else -> Paper.book().write<Any>(key, value!!)
            }
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>) = a(thisRef, null)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) = b(thisRef, null, value)
    }

    /**
     * These private delegates are reached only through the save and get helpers further down.
     */
    private val edition = Stored(prefs, "edition", "free_edition")
    private val subscription = Stored(prefs, "subscription", "none")
    private val premium = Stored(prefs, "premium", false)
    private val background = Stored(prefs, "background", "")
    private val sections = Stored(prefs, "sections", arrayListOf<String>())
    private val languages = Stored(prefs, "languages", arrayListOf<String>())
    private val courses = Stored(prefs, "courses", arrayListOf<Course>())

    var selectedIndex by Stored(prefs, "selectedIndex", 0)
    var pendingNotes by Stored(prefs, "pendingNotes", arrayListOf<String>())
    var purchasedSkus by Stored(prefs, "purchasedSkus", arrayListOf<String>())
    var purchaseHistory by Stored(prefs, "purchaseHistory", arrayListOf<String>())
    /**
     * Kept in Paper, so each assignment writes the whole list under "notes".
     */
    var notes by Stored<List<Note>>(prefs, "notes", arrayListOf())

    // The chosen animation key; read back as userName.
    @JvmField val animationDelegate = Stored(prefs, "animation", "")
    @JvmField val copyEnabled = Stored(prefs, "copyEnabled", true)
    // "normal" or "italic".
    @JvmField val codeFont = Stored(prefs, "codeFont", "normal")
    // The bookmarked lessons.
    @JvmField val readingList = Stored<List<Category>>(prefs, "favorites", arrayListOf())

    // The AI conversations, one per AIActivity.assistant.
    @JvmField val `recordList0$delegate` = Stored<List<ChatMessage>>(prefs, "recordList0", arrayListOf())
    @JvmField val `recordList1$delegate` = Stored<List<ChatMessage>>(prefs, "recordList1", arrayListOf())
    @JvmField val `recordList2$delegate` = Stored<List<ChatMessage>>(prefs, "recordList2", arrayListOf())
    @JvmField val `recordList3$delegate` = Stored<List<ChatMessage>>(prefs, "recordList3", arrayListOf())
    @JvmField val `recordList4$delegate` = Stored<List<ChatMessage>>(prefs, "recordList4", arrayListOf())
    @JvmField val `recordList5$delegate` = Stored<List<ChatMessage>>(prefs, "recordList5", arrayListOf())
    /**
     * Each property forwards to the public delegate declared above it, so Java code using the
     * delegate field and Kotlin code using the property read and write the same key.
     */
    var recordList0 by `recordList0$delegate`
    var recordList1 by `recordList1$delegate`
    var recordList2 by `recordList2$delegate`
    var recordList3 by `recordList3$delegate`
    var recordList4 by `recordList4$delegate`
    var recordList5 by `recordList5$delegate`

    /**
     * Reads storage on every access; nothing is cached.
     */
    val animationKey: String get() = animationDelegate.a(this, null)

    fun saveEdition(value: String) = edition.b(this, null, value)

    /**
     * With nothing saved this returns "free_edition", so isPurchased stays false until
     * saveEdition("ads_blocked") is called.
     */
    fun getEdition() = edition.a(this, null)

    fun saveSubscription(value: String) = subscription.b(this, null, value)

    fun getSubscription() = subscription.a(this, null)

    fun setPremium(value: Boolean) = premium.b(this, null, value)

    /** Whether the ad blocker was bought. */
    fun isPurchased() = getEdition() == "ads_blocked"

    fun saveBackground(url: String) = background.b(this, null, url)

    fun getSections() = sections.a(this, null)

    fun saveSections(list: ArrayList<String>) = sections.b(this, null, list)

    fun getLanguages() = languages.a(this, null)

    fun saveLanguages(list: ArrayList<String>) = languages.b(this, null, list)

    fun getCourses() = courses.a(this, null)

    fun loadReadingList() = readingList.a(this, null)

    companion object {
        // Callers index entries 41-83 of these property tables; the delegates above keep their own
        // keys, so the entries are only placeholders.
        @JvmField val delegatedProperties = arrayOfNulls<wf.f_2<Any>>(84)
        @Suppress("UNCHECKED_CAST")
        @JvmField val recordListProperties = arrayOfNulls<KProperty<Any>>(84).also {
            // recordList0 lands at index 78 and recordList5 at 83, the last of the 84 slots; every
            // other slot stays null.
            listOf(NoteRepository::recordList0, NoteRepository::recordList1, NoteRepository::recordList2,
                NoteRepository::recordList3, NoteRepository::recordList4, NoteRepository::recordList5)
                .forEachIndexed { i, p -> it[78 + i] = p as KProperty<Any> }
        }
    }
}
