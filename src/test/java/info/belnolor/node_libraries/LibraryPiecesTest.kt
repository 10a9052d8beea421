/*
 * Robolectric tests exercise library pieces reached through the app: the analytics log transport
 * against a local LogServer, the rate dialog and the crash screen. They also cover dispatch to
 * player analytics listeners, video track size limits, a file decoder, a type registry and task
 * flags. The rest check MiscUtils helpers for colours, characters, maps, parcels, transport stream
 * clocks, storage and coroutines, and scrim layouts that consume window insets. Each test builds
 * its own objects and stops any server it starts; the transport test stops its server on purpose
 * to see the failure code.
 */
package info.belnolor.node_libraries

import android.content.ClipboardManager
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.*
import android.graphics.drawable.ColorDrawable
import android.os.*
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.Insets
import androidx.core.view.*
import app.color.HslColor
import app.handlers.ActionHandler
import app.handlers.CctTransportBackend
import app.home.NoteRepository
import app.listeners.*
import app.util.MiscUtils
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.mikepenz.materialize.view.*
import core.model.*
import gf.*
import info.belnolor.node_libraries.view.activities.FrontActivity
import listeners.FlagSet
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import player.*
import server.LogServer
import u4.AnalyticsListener
import java.io.File
import java.lang.reflect.Proxy
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Wraps the URL and logs in an HttpRequest with a BatchRequest, sends it through ActionHandler
     * mode 0 and casts the result to HttpResponse.
     */
    private fun post(url: String, vararg logs: Any) = ActionHandler(0, CctTransportBackend(5000)).apply(
        CctTransportBackend.HttpRequest(URL(url), batching.BatchRequest(logs.toList()), "key")) as CctTransportBackend.HttpResponse

    @Test
    fun analyticsBatchIsPostedAsGzipJson() {
        val server = LogServer()
        // Two events give code 200, no redirect and a next-request delay of 2000 ms. The server
        // keeps the decoded JSON body, whose logRequest array preserves the event order.
        val answer = post(server.url + "/log", mapOf("event" to "open"), mapOf("event" to "close"))
        server.stop()
        assertEquals(listOf<Any?>(200, null, 2000L), listOf(answer.code, answer.redirectUrl, answer.nextRequestMillis))
        assertEquals("close", JSONObject(server.batches.single()).getJSONArray("logRequest").getJSONObject(1)["event"])
    }

    @Test
    fun analyticsAnswersFailuresAndDroppedEvents() {
        val server = LogServer()
        // A 307 hands back the Location target as redirectUrl, while a 303 gives none. Both report
        // a delay of 0.
        for (code in listOf(307, 303)) {
            val answer = post("${server.url}/$code", 1)
            val location = if (code == 307) server.url + "/log" else null
            assertEquals(listOf<Any?>(code, location, 0L), listOf(answer.code, answer.redirectUrl?.toString(), answer.nextRequestMillis))
        }
        // A batch whose only log is a bare Any() comes back with code 400.
        assertEquals(400, post(server.url + "/log", Any()).code)
        server.stop()
        // Once the server has stopped, the post reports code 500 instead of throwing.
        assertEquals(500, post(server.url + "/log", 1).code)
        val store = eventstore.EventStore()
        // ActionHandler mode 1 sums counts per source and returns null: a gets 3 + 4 = 7 and b
        // gets 2, each keyed with "/MESSAGE_TOO_OLD".
        val rows = MatrixCursor(arrayOf("count", "source")).apply { listOf(3 to "a", 2 to "b", 4 to "a").forEach { addRow(it.toList()) } }
        assertNull(ActionHandler(1, store).apply(rows))
        assertEquals(mapOf("a/MESSAGE_TOO_OLD" to 7L, "b/MESSAGE_TOO_OLD" to 2L), store.droppedEvents)
    }

    @Test
    fun rateDialogShowsWhenDueAndNoFeedbackIsLogged() {
        // The fifth launch, four days after the first: the rate dialog is due.
        app.getSharedPreferences("rate_dialog", 0).edit().putInt("launches", 4)
            .putLong("first_launch", System.currentTimeMillis() - 4 * 86_400_000L).commit()
        NoteRepository(app).selectedIndex = 11 // no Paper wipe left running into the next test
        Robolectric.buildActivity(FrontActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // setup runs through resume, so the due rate dialog is already showing here.
        val rate = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.rate_us_message), shadowOf(rate).message)
        // The neutral button must be visible, and clicking it logs the no-feedback message under
        // the "awesome_app_rating" tag.
        rate.getButton(BUTTON_NEUTRAL).apply { assertTrue(isShown) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No feedback button clicked.", ShadowLog.getLogsForTag("awesome_app_rating")[0].msg)
    }

    @Suppress("DEPRECATION")
    @Test
    fun crashScreenShowsCopiesAndCloses() {
        val config = CaocConfig.Builder.create().get()
        val intent = Intent(app, DefaultErrorActivity::class.java).putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom")
        val activity = Robolectric.buildActivity(DefaultErrorActivity::class.java, intent).setup().get()
        // The details are built anew for the dialog and for the copy; only the current date may differ.
        val details = { text: CharSequence -> text.replace(Regex("Current date: .*"), "") }
        val expected = details(CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, intent))
        // ScreenClickListener in mode 0 opens the details dialog. Its neutral button copies the
        // same text to the clipboard and shows a toast.
        ScreenClickListener(0, activity).onClick(View(activity))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(expected.contains("boom"))
        assertEquals(expected, details(dialog.findViewById<TextView>(android.R.id.message)!!.text))
        dialog.getButton(BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(expected, details(activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text))
        assertEquals(activity.getString(R.string.customactivityoncrash_error_activity_error_details_copied), ShadowToast.getTextOfLatestToast())
        // Close kills the process and exits with 10: the exit is stopped here so the test JVM lives on.
        System.setSecurityManager(object : SecurityManager() {
            // An empty checkPermission lets the test install and remove this manager, so only exit
            // is blocked.
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        val exit = try {
            assertThrows(SecurityException::class.java) { ViewActionListener(activity, 0, config).onClick(View(activity)) }
        } finally {
            // Runs even when the assertion fails, so later tests never inherit the throwing
            // manager.
            System.setSecurityManager(null)
        }
        assertEquals("exit 10", exit.message)
        // Before reaching exit, the listener both finished the activity and killed this process.
        assertTrue(activity.isFinishing && ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun playerAnalyticsListenersGetTheEventOfTheirType() {
        val calls = ArrayList<Pair<String, List<Any?>>>()
        // Every listener method call is recorded as its name and argument list, and the proxy
        // returns null.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsListener::class.java)) { _, m, args ->
            calls += m.name to args.orEmpty().toList(); null } as AnalyticsListener
        val error = t4.h1_2("bad", null)
        // EventTime compares by value: the set below holds two equal time(1) entries and two that
        // differ in one field, so its size is 3.
        val time = { ms: Long -> AnalyticsListener.EventTime(ms, null, 0, null, 0, null, 0, null, 0, 0) }
        val collector = u4.w_2().apply { m.put(1, time(1)); m.put(2, time(2)); m.put(5, time(5)) }
        val exo = PlayerImpl()
        // Each invoke records one call. calls[5] must receive the error object, and calls[6] the
        // player with an Events value.
        listOf(0, 1, 9).forEach { u4.c_2(null, it, null).invoke(listener) }
        listOf(0, 3).forEach { u4.f_2(null, "v", it).invoke(listener) }
        u4.d_2(null, error).invoke(listener)
        // Only collector entries whose keys are in FlagSet(1, 5) reach Events, so key 2 is left
        // out and the pairs are (1, time(1)) and (5, time(5)).
        u4.e_2(collector, exo).invoke(listener, FlagSet(1, 5))
        assertEquals(listOf("A0", "s0", "L", "r0", "Z", "J", "n0"), calls.map { it.first })
        assertSame(error, calls[5].second[0])
        assertSame(exo, calls[6].second[0])
        val events = calls[6].second[1] as AnalyticsListener.Events
        assertEquals(listOf(1 to time(1), 5 to time(5)), (0 until events.b.size()).map { events.b.keyAt(it) to events.b.valueAt(it) })
        assertEquals(3, setOf(time(1), time(1), AnalyticsListener.EventTime(1, null, 0, v5.v_2.b_2(), 0, null, 0, null, 0, 0),
            AnalyticsListener.EventTime(1, null, 0, null, 0, null, 0, null, 0, 7)).size)
        var got: Any? = null
        val playerListener = object : Player.Listener {
            override fun onEvents(events: Player.Events) { got = events.flags }
            override fun onParametersChanged(parameters: Any?) { got = parameters }
        }
        // Mode 2 hands the flags to onEvents. Mode 3 hands PlaybackInfo.parameters to
        // onParametersChanged.
        ActionHandler(2, exo).invoke(playerListener, FlagSet(4))
        assertTrue((got as FlagSet).contains(4))
        ActionHandler(3, PlaybackInfo().apply { parameters = "speed 2" }).invoke(playerListener)
        assertEquals("speed 2", got)
    }

    @Test
    fun videoTracksOutsideTheViewportAreMarked() {
        // Builds one group from width and height pairs and returns each track's
        // isWithinMaxConstraints. It also checks that each track carries support value 4 + i and
        // adaptive value 16 from the arrays passed in.
        fun within(params: p6.j_2.c_2, vararg sizes: Int): List<Boolean> {
            val group = v5.q0_2(*(sizes.indices step 2).map { t4.r0_2(sizes[it], sizes[it + 1]) }.toTypedArray())
            return u4.d_2(params, intArrayOf(0, 16) as java.io.Serializable).a(1, group, IntArray(group.i) { it + 4 }).mapIndexed { i, info ->
                info as p6.j_2.h_2
                assertEquals(listOf(4 + i, 16), listOf(info.formatSupport, info.adaptiveSupport))
                info.isWithinMaxConstraints
            }
        }
        // The smallest track still filling the viewport is the limit; a track of unknown size is outside.
        assertEquals(listOf(false, true, true, false), within(p6.j_2.c_2(1280, 720, false), 1920, 1080, 1280, 720, 640, 360, -1, -1))
        // Portrait tracks: 400x720 fills the landscape viewport, but not the rotated one.
        assertEquals(listOf(false, true), within(p6.j_2.c_2(1280, 720, false), 720, 1280, 400, 720))
        assertEquals(listOf(true, true), within(p6.j_2.c_2(1280, 720, true), 720, 1280, 400, 720))
        // A width of Int.MAX_VALUE leaves every track within limits, including the one of unknown
        // size.
        assertEquals(listOf(true, true), within(p6.j_2.c_2(Int.MAX_VALUE, 720, false), 1920, 1080, -1, -1))
    }

    @Test
    fun fileDecoderRegistryAndTaskTypes() {
        // The decoder accepts the file and returns a resource wrapping that same File instance.
        val file = File("clip.mp4")
        val resource = r3.FileDecoder().b(file, 10, 10, f3.h_2())
        assertTrue(r3.FileDecoder().a(file, null) && resource.get() === file)
        val registry = object : core.model.AbstractRegistry() {}
        // A duplicate type is registered once, so String appears a single time, and every type
        // starts with an empty set.
        registry.registerTypes(String::class.java, File::class.java, String::class.java)
        assertEquals(mapOf(String::class.java to emptySet<Any>(), File::class.java to emptySet()), registry.m())
        // Plain implements no extra interfaces, so of these flags only accepts(plain) holds. Leaf
        // and Loop each add two interfaces, which switch their flag sets as asserted.
        open class Plain : AbstractTask() {
            override fun apply(context: TaskContext?) {}
            override fun getInfo(): ad.e_2? = null
            override fun create(context: TaskContext?): sd.a_2? = null
        }
        class Leaf : Plain(), sd.t_2, jd.a_2
        class Loop : Plain(), sd.l_2, sd.b_2
        val plain = Plain()
        fun types(t: AbstractTask) = listOf(t.isLeaf, t.isSimpleTask, t.isMarker, t.canHandle(null, null, null), t.accepts(plain), t.isLoop)
        assertEquals(listOf(false, false, false, false, true, false), types(plain))
        assertEquals(listOf(true, true, true, true, true, false), types(Leaf()))
        assertEquals(listOf(false, false, false, false, false, true), types(Loop()))
    }

    @Test
    fun colourStringAndMapHelpers() {
        // Hue 120 with full saturation and half lightness gives opaque green. Hue 360 wraps to
        // red, and alpha 0.5 becomes 0x7F.
        assertEquals(0xFF00FF00.toInt(), MiscUtils.hslToColor(HslColor(120f, 1f, 0.5f, 1f)))
        assertEquals(0x7FFF0000, MiscUtils.hslToColor(HslColor(360f, 1f, 0.5f, 0.5f)))
        // colorToHsl inverts the conversion: blue gives hue 240, saturation 1, lightness 0.5 and
        // alpha 1.
        val blue = MiscUtils.colorToHsl(Color.BLUE)
        assertEquals(listOf(240f, 1f, 0.5f, 1f), listOf(blue.hue, blue.saturation, blue.lightness, blue.alpha))
        // Index 0 compares case-sensitively, so 'a' and 'A' differ. From index 1 case is ignored:
        // 'a' matches 'A', the Kelvin sign matches 'k', and 'ß' does not match 's'.
        assertEquals(listOf(false, true, true, false), listOf('a' to 'A', 'a' to 'A', '\u212A' to 'k', 'ß' to 's')
            .mapIndexed { i, (a, b) -> MiscUtils.charEquals(a, b, i > 0) })
        val source = hashMapOf("a" to 1)
        // toReadOnlyMap returns a live view, so an entry added to source later shows through.
        // Wrapping the view again hands back the same source map.
        val view = MiscUtils.toReadOnlyMap(source)
        source["b"] = 2
        assertEquals(mapOf("a" to 1, "b" to 2), view)
        assertSame(source, (MiscUtils.toReadOnlyMap(view) as ff.v_2<*, *>).e())
        assertEquals(listOf("b.mp4", "http://h/dir".hashCode().toString(), "notes.txt"),
            listOf("http://h/a/b.mp4", "http://h/dir", "notes.txt").map { MiscUtils.fileNameFromUrl(it) })
        // A relative path with a slash throws.
        assertThrows(Exception::class.java) { MiscUtils.fileNameFromUrl("a/b") }
    }

    @Test
    fun parcelFieldsAndTransportStreamClock() {
        val p = Parcel.obtain()
        // Each field starts with a header int: field number in the low 16 bits and byte length in
        // the high 16. A boolean gives 0x40002, that is length 4 and field 2, then the value 1.
        MiscUtils.writeBoolean(p, 2, true)
        MiscUtils.writeStringField(p, 3, null)
        MiscUtils.writeStringField(p, 5, "ab")
        MiscUtils.writeParcelableList(p, 6, listOf(null, Point(3, 4)))
        p.setDataPosition(0)
        // The null string field wrote nothing, so the next header is field 5 with 0xFFFF in the
        // high half, and the next int is the payload length.
        assertEquals(listOf(0x40002, 1, 0xFFFF0005.toInt()), List(3) { p.readInt() })
        // After the string is read, the position must equal the header's end: length plus the
        // position right after the length.
        val size = p.readInt() + p.dataPosition()
        assertEquals(listOf("ab", size), listOf(p.readString(), p.dataPosition()))
        // The list header, then 20 bytes: count 2, 0 for the null entry, then 8 followed by the
        // Point's 3 and 4, five ints in all.
        assertEquals(listOf(0xFFFF0006.toInt(), 20, 2, 0, 8, 3, 4), List(7) { p.readInt() })
        p.recycle()
        // ts builds a transport stream packet with two filler bytes before the 0x47 sync byte,
        // which is why offset 2 is passed, followed by the header, the adaptation control and the
        // adaptation field.
        fun ts(b1: Int, adaptation: Int, vararg field: Int) =
            s6.w_2((intArrayOf(9, 9, 0x47, b1, 0, adaptation) + field).map { it.toByte() }.toByteArray())
        val pcr = intArrayOf(7, 0x10, 0x80, 0, 0, 1, 0x80, 0)
        // PID 0x100 comes from b1 0x01 with a zero low byte, and 0x30 announces both an adaptation
        // field and a payload.
        assertEquals((1L shl 32) + 3, MiscUtils.readPcrTimestamp(2, 0x100, ts(0x01, 0x30, *pcr)))
        val noPcrFlag = pcr.copyOf().also { it[1] = 0 }
        // Every variant yields the no-PCR result: error bit set (0x81), another PID (0x02), no
        // adaptation field (0x10), PCR flag cleared, or no field bytes.
        for (packet in listOf(ts(0x81, 0x30, *pcr), ts(0x02, 0x30, *pcr), ts(0x01, 0x10, *pcr), ts(0x01, 0x30, *noPcrFlag), ts(0x01, 0x30)))
            assertEquals(Long.MIN_VALUE + 1, MiscUtils.readPcrTimestamp(2, 0x100, packet))
    }

    @Test
    fun storageDirectoriesAndCoroutineHelpers() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val dirs = listOf(app.cacheDir, app.getExternalFilesDir(null), Environment.getExternalStorageDirectory(), app.filesDir)
        // Index 2 maps to cacheDir, 3 to external files, 4 to the external storage root and 0 to
        // filesDir. The subpath is appended and the directory is created.
        assertEquals(dirs.map { File(it, "d/e").path }, listOf(2, 3, 4, 0).map { MiscUtils.getStorageDirectory(it, app, "d/e").path })
        assertTrue(File(app.filesDir, "d/e").isDirectory)
        // With external storage read-only, index 3 throws.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY)
        assertThrows(Exception::class.java) { MiscUtils.getStorageDirectory(3, app, "d") }

        var intercepted = 0
        // done reports the empty context. The context object returns itself for the interceptor
        // key and counts every interception.
        val done = object : Continuation { override fun b() = gf.EmptyCoroutineContext.i }
        val context = object : CoroutineContext, ContinuationInterceptor {
            @Suppress("UNCHECKED_CAST")
            override fun <E> D(key: CoroutineContext.Key<E>) = (if (key === ContinuationInterceptor.Key.i) this else null) as E
            override fun s(continuation: Continuation) = done.also { intercepted++ }
        }
        val inContext = object : Continuation { override fun b() = context }
        val block = object : (Any?, Any?) -> Any? { override fun invoke(p1: Any?, p2: Any?) = null }
        val step = object : if_.ContinuationImpl(inContext), (Any?, Any?) -> Any? {
            override fun invoke(p1: Any?, p2: Any?) = null
            override fun a(value: Any?, completion: Continuation) = completion
        }
        // With a plain block, the resulting type depends on the completion's context: one type for
        // the empty context and another for an intercepting one.
        assertTrue(MiscUtils.createCoroutine("r", done, block) is hf.b_2 && MiscUtils.createCoroutine("r", inContext, block) is hf.c_2)
        // When the block is a ContinuationImpl, its own a(value, completion) result is returned,
        // which here is the completion.
        assertSame(inContext, MiscUtils.createCoroutine("r", inContext, step))
        // The first call on step intercepts and later calls reuse the result, so intercepted stays
        // 1. A continuation that is not a ContinuationImpl comes back unchanged.
        assertEquals(listOf(done, done, inContext, 1), listOf(MiscUtils.interceptContinuation(step),
            MiscUtils.interceptContinuation(step), MiscUtils.interceptContinuation(inContext), intercepted))
    }

    @Test
    fun scrimLayoutsKeepTheWindowInsets() {
        // Insets of 1, 2, 3 and 4 are dispatched to both layouts.
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build()
        val frame = ScrimInsetsFrameLayout(app)
        val relative = ScrimInsetsRelativeLayout(app).apply { i = ColorDrawable(Color.BLACK) }
        // Both layouts consume the system window insets, so the returned top is 0.
        for (layout in listOf(frame, relative)) assertEquals(0, ViewCompat.dispatchApplyWindowInsets(layout, insets).systemWindowInsetTop)
        assertEquals(listOf(Rect(1, 2, 3, 4), Rect(1, 2, 3, 4)), listOf(frame.j, relative.j))
        // Given a drawable, the relative layout stops skipping its drawing, while the frame, which
        // has none, still skips it.
        assertTrue(frame.willNotDraw() && !relative.willNotDraw())
    }
}
