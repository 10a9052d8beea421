/*
 * Collects unrelated static helpers: HSL and ARGB color conversion, Parcel writers, coroutine
 * continuation helpers, storage-path and URL file-name helpers, an MPEG-TS PCR reader, text
 * readers, and a catalogue-line parser. The parser builds Video entries and updates
 * AppState.categoryNames and NoteRepository data. The Parcel field writers share one scheme:
 * beginObjectHeader writes a header and a size placeholder, the payload follows, and
 * finishObjectHeader back-fills the size. Array and list writers nest writeSizedParcelable records
 * inside that scheme. parseEntries carries a running section name from line to line, so the order
 * of input lines changes its results.
 */
package app.util;


import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.LifecycleOwner;

import app.color.HslColor;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import utils.ResourceUtils;
import app.home.AppState;
import app.home.NoteRepository;
import app.home.SectionComparator;
import model.Video;
import app.view.base.BaseActivity;

import ff.v_2;

import g0.ColorUtils;

import gf.Continuation;
import gf.ContinuationInterceptor;
import gf.CoroutineContext;
import gf.EmptyCoroutineContext;

import if_.BaseContinuationImpl;
import if_.ContinuationImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import r6.m_2;

import rd.w0_2;
import rd.z0_2;

import s6.g0_2;
import s6.w_2;

import s9.j_2;

import u3.n_2;

import kotlinx.coroutines.internal.Symbol;

import kotlin.text.Regex;

/**
 * Every helper is static and needs no instance; only the interface methods b and e at the end are
 * instance methods, and b passes this into the object it creates.
 */
public class MiscUtils implements w0_2, j_2, n_2 {
    /**
     * Shared Symbol objects named NONE and PENDING, created once and exposed as constants.
     */
    public static final Symbol NONE = new Symbol("NONE");
    public static final Symbol PENDING = new Symbol("PENDING");

    // Writes a presence marker and a size prefix, then the parcelable itself.
    public static void writeSizedParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        // The int written at sizePosition starts as 1 and is overwritten below with the payload's
        // byte count, so one int ends up in front of the payload. Array and list writers write a
        // bare 0 in its place for null elements.
        int sizePosition = parcel.dataPosition();
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        // flags is reused here to hold the end position of the payload. Position is moved back to
        // patch the size slot, then restored so later writes append after the payload.
        flags = parcel.dataPosition();
        parcel.setDataPosition(sizePosition);
        parcel.writeInt(flags - start);
        parcel.setDataPosition(flags);
    }

    // Converts an HSL color (hue in degrees, saturation and lightness in 0..1) plus alpha to an ARGB int.
    public static final int hslToColor(final HslColor color) {
        // All four channels are packed into one array; alpha stays at index 3 and is used only for
        // the final argb call.
        final float[] hsla = { color.hue, 0.0f, 0.0f, 0.0f };
        hsla[1] = color.saturation;
        hsla[2] = color.lightness;
        hsla[3] = color.alpha;
        final ArrayList<Float> hslList = new ArrayList<Float>(3);
        int i = 0;
        // Only hue, saturation and lightness are copied because the loop stops at 3. Alpha is read
        // from hsla[3] at the end.
        while (i < 4) {
            hslList.add(hsla[i]);
            if (++i == 3) {
                break;
            }
        }
        final float[] hsl = new float[hslList.size()];
        final Iterator<Float> iterator = hslList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            hsl[index] = iterator.next();
            ++index;
        }
        final float hue = hsl[0];
        final float saturation = hsl[1];
        final float lightness = hsl[2];
        // Standard HSL-to-RGB math. Example: hue 120, saturation 1, lightness 0.5 gives chroma 1,
        // base 0, and second (1 - |2 % 2 - 1|) * 1 = 0. The sector (int) 120 / 60 = 2 then yields
        // red 0, green 255, blue 0.
        final float chroma = (1.0f - Math.abs(lightness * 2.0f - 1.0f)) * saturation;
        final float base = lightness - 0.5f * chroma;
        final float second = (1.0f - Math.abs(hue / 60.0f % 2.0f - 1.0f)) * chroma;
        int red = 0;
        int green;
        int blue;
        // The hue is cast to int before dividing, so 359.9 falls in sector 5 and exactly 360 falls
        // in sector 6, which shares sector 5's formula. Sectors outside 0..6 reach default and
        // produce black.
        switch ((int) hue / 60) {
            case 0:
                red = Math.round((chroma + base) * 255.0f);
                green = Math.round((second + base) * 255.0f);
                blue = Math.round(base * 255.0f);
                break;
            case 1:
                red = Math.round((second + base) * 255.0f);
                green = Math.round((chroma + base) * 255.0f);
                blue = Math.round(base * 255.0f);
                break;
            case 2:
                red = Math.round(base * 255.0f);
                green = Math.round((chroma + base) * 255.0f);
                blue = Math.round((second + base) * 255.0f);
                break;
            case 3:
                red = Math.round(base * 255.0f);
                green = Math.round((second + base) * 255.0f);
                blue = Math.round((chroma + base) * 255.0f);
                break;
            case 4:
                red = Math.round((second + base) * 255.0f);
                green = Math.round(base * 255.0f);
                blue = Math.round((chroma + base) * 255.0f);
                break;
            case 5:
            case 6:
                red = Math.round((chroma + base) * 255.0f);
                green = Math.round(base * 255.0f);
                blue = Math.round((second + base) * 255.0f);
                break;
            default:
                blue = 0;
                green = 0;
                break;
        }
        // Each channel passes through ColorUtils.h before Color.rgb; the RGB result is then split
        // again so that alpha can be added.
        final int rgb = Color.rgb(ColorUtils.h(red), ColorUtils.h(green), ColorUtils.h(blue));
        // Alpha is scaled and truncated, not rounded: 0.5 becomes (int) 127.5 = 127.
        return Color.argb((int) (hsla[3] * 255.0f), Color.red(rgb), Color.green(rgb), Color.blue(rgb));
    }

    /**
     * Reverse of hslToColor, using the androidx RGBToHSL conversion. Alpha is mapped to 0..1, so
     * an alpha byte of 128 becomes 128 / 255 ≈ 0.502.
     */
    public static final HslColor colorToHsl(final int colorInt) {
        final float[] hsl = new float[3];
        androidx.core.graphics.ColorUtils.RGBToHSL(Color.red(colorInt), Color.green(colorInt), Color.blue(colorInt), hsl);
        return new HslColor(hsl[0], hsl[1], hsl[2], Color.alpha(colorInt) / 255.0f);
    }

    /**
     * Appends a short label such as Foo{1a2b3c: the class name, '{', and the identity hash in hex.
     * A null target appends only "null" with no brace. No closing brace is appended in either
     * case.
     */
    public static void appendObjectInfo(final LifecycleOwner target, final StringBuilder sb) {
        String identityHexString;
        if (target == null) {
            identityHexString = "null";
        }
        else {
            final String simpleName = target.getClass().getSimpleName();
            final int length = simpleName.length();
            String name = simpleName;
            // Anonymous classes have an empty simple name, so the full name is cut after its last
            // dot instead; for example, a.b.Foo$1 becomes Foo$1.
            if (length <= 0) {
                name = target.getClass().getName();
                final int lastDot = name.lastIndexOf('.');
                if (lastDot > 0) {
                    name = name.substring(lastDot + 1);
                }
            }
            sb.append(name);
            sb.append('{');
            identityHexString = Integer.toHexString(System.identityHashCode(target));
        }
        sb.append(identityHexString);
    }

    /**
     * Creates a continuation that will run block with receiver and report to continuation. Blocks
     * that are BaseContinuationImpl instances build it themselves through a. Any other Function2
     * is wrapped in hf.b_2 when the completion's context is the empty context, and in hf.c_2 with
     * that context otherwise.
     */
    public static final Continuation createCoroutine(final Object receiver, final Continuation continuation, final Function2 block) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        if (block instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl)block).a(receiver, continuation);
        }
        final CoroutineContext context = continuation.b();
        if (context == EmptyCoroutineContext.i) {
            return new hf.b_2(receiver, continuation, block);
        }
        return new hf.c_2(continuation, context, block, receiver);
    }

    /**
     * Exact matches return true at once. With ignoreCase, characters are compared by their
     * uppercase forms. A second check compares the lowercase forms of those uppercase forms, which
     * catches characters whose uppercase mappings differ but share a lowercase form.
     */
    public static final boolean charEquals(final char first, final char second, final boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        final char firstUpper = Character.toUpperCase(first);
        final char secondUpper = Character.toUpperCase(second);
        return firstUpper == secondUpper || Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper);
    }

    // storageType: 2 = cache dir, 3 = app external files dir, 4 = external storage root, otherwise internal files dir.
    public static File getStorageDirectory(final int storageType, final Context context, final String pathname) throws Exception {
        File directory;
        // Types 3 and 4 throw unless the external storage state is exactly "mounted". Types 2 and
        // the default never touch external storage.
        if (storageType != 2) {
            if (storageType != 3) {
                if (storageType != 4) {
                    directory = new File(context.getFilesDir(), pathname);
                }
                else {
                    if (!"mounted".equals(Environment.getExternalStorageState())) {
                        throw new Exception("External storage is not available for write operation");
                    }
                    final File externalStorageDirectory = Environment.getExternalStorageDirectory();
                    if (externalStorageDirectory == null) {
                        directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), pathname);
                    }
                    else {
                        directory = new File(externalStorageDirectory, pathname);
                    }
                }
            }
            else {
                if (!"mounted".equals(Environment.getExternalStorageState())) {
                    throw new Exception("External storage is not available for write operation");
                }
                File baseDir;
                // When the app-specific external directory is unavailable (null), type 3 falls
                // back to the internal files directory.
                if ((baseDir = context.getExternalFilesDir(null)) == null) {
                    baseDir = context.getFilesDir();
                }
                directory = new File(baseDir.getAbsolutePath(), pathname);
            }
        }
        else {
            directory = new File(context.getCacheDir(), pathname);
        }
        // mkdirs also creates missing parents. An existing path is returned as it is, whether or
        // not the creation succeeded.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    // Returns the last path segment when it looks like a file name, else the URL's hash code.
    public static String fileNameFromUrl(String url) throws Exception {
        try {
            final String path = new URL(url).getPath();
            String fileName;
            if (path != null) {
                // String.split drops trailing empty strings, so a path of "/" yields zero
                // segments, while an empty path yields one empty segment. Both cases fall back to
                // the hash code.
                final String[] segments = path.split("/");
                if (segments.length > 0) {
                    fileName = segments[segments.length - 1];
                    if (!Pattern.compile(".*\\..*").matcher(fileName).matches()) {
                        fileName = null;
                    }
                }
                else {
                    fileName = null;
                }
            }
            else {
                fileName = null;
            }
            if (fileName == null) {
                url = String.valueOf(url.hashCode());
            }
            else {
                url = fileName;
            }
        }
        catch (MalformedURLException ex) {
            // Text that is not a URL is returned unchanged as the file name, unless it contains a
            // slash, in which case it is rejected with an exception.
            if (url.contains("/")) {
                throw new Exception("File name should not contain path separator \"/\"");
            }
        }
        return url;
    }

    public static m_2 buildRtpUri(final int port) {
        return new m_2(Uri.parse(g0_2.m("%s:%d", "rtp://0.0.0.0", Integer.valueOf(port))));
    }

    /**
     * Returns the intercepted form of a continuation and caches it. Continuations that are not
     * ContinuationImpl are returned unchanged.
     */
    public static final Continuation interceptContinuation(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl impl;
        if (continuation instanceof ContinuationImpl) {
            impl = (ContinuationImpl)continuation;
        }
        else {
            impl = null;
        }
        if (impl != null) {
            // impl.k caches the result, so the interceptor lookup and its s call run only on the
            // first request for a given impl.
            continuation = impl.k;
            if (continuation == null) {
                final CoroutineContext context = impl.j;
                final ContinuationInterceptor interceptor = context.D(ContinuationInterceptor.Key.i);
                // If the context from impl.j has no interceptor under
                // ContinuationInterceptor.Key.i, or the interceptor's s returns null, impl itself
                // is cached and returned.
                if (interceptor == null || (continuation = interceptor.s(impl)) == null) {
                    continuation = impl;
                }
                impl.k = continuation;
            }
        }
        return continuation;
    }

    /*
     * Parses catalogue lines. Markers: "%%%" category key map, "[[...]]" section order,
     * "{{LANGUAGES:...}}" language order, "{{key-->value;...}}" a single entry, "@@@" and "##"
     * current section, anything else a comma separated entry.
     */
    public static final ArrayList parseEntries(final BaseActivity c, final ArrayList lines) {
        Intrinsics.checkNotNullParameter(c, "c");
        // section starts as "General" and persists across lines. It changes through "section"
        // keys, "@@@" lines and "##" lines without "-->". The branch order below decides which
        // marker wins when a line contains several.
        final ArrayList entries = new ArrayList();
        String section = "General";
        for (final String line : (ArrayList<String>) lines) {
            // Any exception in a line is caught below and only that line is abandoned. Changes
            // already made to AppState, the repository or the running section are kept.
            try {
                // A fresh Video is built for every line. It reaches entries only through the
                // single-entry, "##" or comma-separated branches.
                final Video video = new Video();
                if (line == null || line.length() == 0) {
                    continue;
                }
                if (StringsKt.contains(line, "%%%", false)) {
                    // Only the part after the first "%%%" is read. Example: %%%A:Action;B:Drama
                    // maps A to Action and B to Drama. Kotlin's Regex.split keeps trailing empty
                    // parts, so a trailing ";" produces an empty pair; the missing keyValue[1]
                    // then throws, but only after the earlier pairs have been stored.
                    final String categoryPairs = new Regex("%%%").split(line, 0).toArray(new String[0])[1];
                    if (categoryPairs != null) {
                        for (final String entry : new Regex(";").split(categoryPairs, 0).toArray(new String[0])) {
                            final String[] keyValue = new Regex(":").split(entry, 0).toArray(new String[0]);
                            if (keyValue != null && keyValue.length != 0) {
                                AppState.categoryNames.put(StringsKt.trim(keyValue[0]).toString(), StringsKt.trim(keyValue[1]).toString());
                            }
                        }
                    }
                }
                else if (StringsKt.contains(StringsKt.trim(line).toString(), "[[", false) && StringsKt.contains(StringsKt.trim(line).toString(), "]]", false)) {
                    final ArrayList<String> sections = new NoteRepository(c).getSections();
                    // Takes the text between the first "[[" and the following "]]". For [[a;b]],
                    // sectionLine is "a;b" and order is [a, b].
                    final String sectionLine = StringsKt.substringBefore(StringsKt.substringAfter(StringsKt.trim(line).toString(), "[[", StringsKt.trim(line).toString()), "]]", StringsKt.substringAfter(StringsKt.trim(line).toString(), "[[", StringsKt.trim(line).toString()));
                    final List order = StringsKt.split(sectionLine, new String[] { ";" }, false, 0);
                    ArrayList<String> updatedSections;
                    NoteRepository noteRepository;
                    if (sections == null || sections.isEmpty()) {
                        updatedSections = new ArrayList<String>();
                        updatedSections.add(sectionLine);
                        noteRepository = new NoteRepository(c);
                    }
                    else {
                        // Stored sections are reordered by the new order list. The raw sectionLine
                        // is then appended as one more element before everything is saved. With no
                        // stored sections, the saved list holds only sectionLine.
                        CollectionsKt.sortWith(sections, new SectionComparator(order));
                        sections.add(sectionLine);
                        noteRepository = new NoteRepository(c);
                        updatedSections = sections;
                    }
                    noteRepository.saveSections(updatedSections);
                }
                else if (StringsKt.startsWith(StringsKt.trim(line).toString(), "{{", false) && StringsKt.endsWith(StringsKt.trim(line).toString(), "}}", false)) {
                    if (StringsKt.contains(StringsKt.trim(line).toString(), "LANGUAGES:", false)) {
                        final ArrayList<String> languages = new NoteRepository(c).getLanguages();
                        // Takes the text after "LANGUAGES:" up to "}}". For {{LANGUAGES:en;fr}},
                        // languageLine is "en;fr". Stored languages are then sorted and extended
                        // the same way as sections.
                        final String languageLine = StringsKt.substringBefore(StringsKt.substringAfter(StringsKt.substringAfter(StringsKt.trim(line).toString(), "{{", StringsKt.trim(line).toString()), "LANGUAGES:", StringsKt.substringAfter(StringsKt.trim(line).toString(), "{{", StringsKt.trim(line).toString())), "}}", StringsKt.substringAfter(StringsKt.substringAfter(StringsKt.trim(line).toString(), "{{", StringsKt.trim(line).toString()), "LANGUAGES:", StringsKt.substringAfter(StringsKt.trim(line).toString(), "{{", StringsKt.trim(line).toString())));
                        final List order = StringsKt.split(languageLine, new String[] { ";" }, false, 0);
                        ArrayList<String> updatedLanguages;
                        NoteRepository languageRepository;
                        if (languages == null || languages.isEmpty()) {
                            updatedLanguages = new ArrayList<String>();
                            updatedLanguages.add(languageLine);
                            languageRepository = new NoteRepository(c);
                        }
                        else {
                            CollectionsKt.sortWith(languages, new SectionComparator(order));
                            languages.add(languageLine);
                            languageRepository = new NoteRepository(c);
                            updatedLanguages = languages;
                        }
                        languageRepository.saveLanguages(updatedLanguages);
                    }
                    else if (StringsKt.contains(line, ";", false)) {
                        final Iterator pairs = StringsKt.split(StringsKt.trim(StringsKt.substringBefore(StringsKt.substringAfter(line, "{{", line), "}}", StringsKt.substringAfter(line, "{{", line))).toString(), new String[] { ";" }, false, 0).iterator();
                        boolean hasTitle = false;
                        boolean hasUrl = false;
                        while (pairs.hasNext()) {
                            final String pair = (String) pairs.next();
                            String key;
                            String value;
                            if (StringsKt.contains(pair, "-->", false)) {
                                // Only the first two parts are used, so a-->b-->c gives key a and
                                // value b. Pairs without "-->" get empty keys and are ignored.
                                final List parts = StringsKt.split(pair, new String[] { "-->" }, false, 0);
                                key = StringsKt.trim((String)parts.get(0)).toString();
                                value = StringsKt.trim((String)parts.get(1)).toString();
                            }
                            else {
                                key = "";
                                value = "";
                            }
                            // A section key also changes the running section, so later lines are
                            // affected as well as this entry.
                            if (Intrinsics.areEqual(key, "section") && value.length() > 0) {
                                video.setCategory(value);
                                section = value;
                            }
                            else if (Intrinsics.areEqual(key, "title") && value.length() > 0) {
                                video.setTitle(value);
                                hasTitle = true;
                            }
                            else if (Intrinsics.areEqual(key, "url") && value.length() > 0 && StringsKt.startsWith(value, "http", false)) {
                                video.setUrl(value);
                                video.setId(value);
                                hasUrl = true;
                            }
                            else if (Intrinsics.areEqual(key, "price") && value.length() > 0) {
                                video.setPrice(value);
                            }
                        }
                        // Entries missing a title or a valid URL are dropped. Price and section
                        // alone do not make an entry.
                        if (hasTitle && hasUrl) {
                            entries.add(video);
                        }
                    }
                }
                else if (StringsKt.contains(line, "@@@", false)) {
                    // The section name is the text after the first "@@@"; for example, @@@Sports
                    // sets the section to Sports. A line that is only "@@@" has no index 1, so it
                    // throws and is skipped.
                    final String sectionName = new Regex("@@@").split(line, 0).toArray(new String[0])[1];
                    if (sectionName != null) {
                        section = sectionName;
                    }
                }
                else if (StringsKt.contains(line, "##", false)) {
                    final String[] parts = new Regex("##").split(line, 0).toArray(new String[0]);
                    if (parts[1] == null || parts[1].length() == 0) {
                        continue;
                    }
                    if (!StringsKt.contains(parts[1], "-->", false)) {
                        section = parts[1];
                    }
                    else {
                        final String[] titleAndUrl = new Regex("-->").split(parts[1], 0).toArray(new String[0]);
                        video.setCategory(section);
                        video.setTitle(titleAndUrl[0]);
                        video.setUrl(titleAndUrl[1]);
                        entries.add(video);
                    }
                }
                else {
                    video.setCategory(StringsKt.trim(section).toString());
                    video.setTitle(StringsKt.trim(video.getTitle()).toString());
                    video.setTags(CollectionsKt.listOf(video.getCategory()));
                    final String[] columns = new Regex(",").split(line, 0).toArray(new String[0]);
                    if (columns.length < 4) {
                        continue;
                    }
                    final String url = StringsKt.trim(String.valueOf(columns[0])).toString();
                    String description = StringsKt.trim(String.valueOf(columns[1])).toString();
                    String info = StringsKt.trim(String.valueOf(columns[2])).toString();
                    String dateText = StringsKt.trim(String.valueOf(columns[3])).toString();
                    if (columns.length > 4) {
                        // The last two columns are info and date; everything in between is the description.
                        info = StringsKt.trim(String.valueOf(columns[columns.length - 2])).toString();
                        dateText = StringsKt.trim(String.valueOf(columns[columns.length - 1])).toString();
                        // Example: u,a,b,c,i,d has six columns, so description becomes "a b c"
                        // (joined with spaces), info becomes i, and date becomes d.
                        final StringBuilder sb = new StringBuilder();
                        int index = 0;
                        for (final String column : columns) {
                            if (index != 0 && index != columns.length - 1 && index != columns.length - 2) {
                                sb.append(column + " ");
                            }
                            ++index;
                        }
                        description = StringsKt.trim(sb.toString()).toString();
                    }
                    // A blank first column skips the line, even if the other columns are filled.
                    if (url.length() <= 0) {
                        continue;
                    }
                    video.setId(StringsKt.trim(url).toString());
                    video.setUrl(StringsKt.trim(url).toString());
                    // Without "--->", the title is the current section name. With it, the text
                    // before "--->" is kept untrimmed as the description, and the bracketed part
                    // after it is parsed as codes.
                    if (!StringsKt.contains(description, "--->", false)) {
                        video.setTitle(section);
                        video.setDescription(StringsKt.trim(description).toString());
                    }
                    else {
                        final String[] descriptionParts = new Regex("--->").split(description, 0).toArray(new String[0]);
                        video.setDescription(descriptionParts[0]);
                        final String bracketed = StringsKt.substringBefore(StringsKt.substringAfter(descriptionParts[1], "[", descriptionParts[1]), "]", StringsKt.substringAfter(descriptionParts[1], "[", descriptionParts[1]));
                        // Example: "desc ---> [A:Title;B]" gives bracketed text A:Title;B. The
                        // category comes from categoryNames[A], or "General" when that is missing
                        // or empty. The title becomes Title, and the subcategory comes from
                        // categoryNames[B], or "General". If the brackets lack ";" or the first
                        // code lacks ":", the title and category keep their earlier values.
                        if (StringsKt.contains(bracketed, ";", false)) {
                            final String[] codes = new Regex(";").split(bracketed, 0).toArray(new String[0]);
                            if (StringsKt.contains(codes[0], ":", false)) {
                                final String[] codeAndTitle = new Regex(":").split(codes[0], 0).toArray(new String[0]);
                                final HashMap<String, String> categoryNames = AppState.categoryNames;
                                final String category = categoryNames.get(StringsKt.trim(codeAndTitle[0]).toString());
                                if (category == null || category.length() == 0) {
                                    video.setCategory("General");
                                }
                                else {
                                    video.setCategory(StringsKt.trim(String.valueOf(categoryNames.get(StringsKt.trim(codeAndTitle[0]).toString()))).toString());
                                }
                                video.setTitle(StringsKt.trim(codeAndTitle[1]).toString());
                                video.setTags(CollectionsKt.arrayListOf(new String[] { video.getCategory() }));
                                final String subCategory = categoryNames.get(StringsKt.trim(codes[1]).toString());
                                if (subCategory == null || subCategory.length() == 0) {
                                    video.setSubCategory("General");
                                }
                                else {
                                    final String subCategoryName = categoryNames.get(StringsKt.trim(codes[1]).toString());
                                    video.setSubCategory(String.valueOf(subCategoryName != null ? StringsKt.trim(subCategoryName).toString() : null));
                                }
                            }
                        }
                    }
                    video.setInfo(StringsKt.trim(info).toString());
                    // Only the text before the first T is kept, so a date-time value keeps its
                    // date part.
                    video.setDate(StringsKt.contains(dateText, "T", false)
                            ? new Regex("T").split(dateText, 0).toArray(new String[0])[0].toString()
                            : StringsKt.trim(dateText).toString());
                    ResourceUtils.formatDate(ResourceUtils.parseDate(video.getDate()));
                    final Date date = ResourceUtils.parseDate(video.getDate());
                    final Calendar calendar = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
                    calendar.setTime(date);
                    calendar.get(Calendar.MONTH);
                    // Merge the tags of entries with the same id into this one and replace them.
                    if (entries.contains(video)) {
                        final ArrayList duplicates = new ArrayList();
                        for (final Object item : entries) {
                            if (Intrinsics.areEqual(((Video) item).getId(), video.getId())) {
                                duplicates.add(item);
                            }
                        }
                        final List tags = CollectionsKt.toMutableList(video.getTags());
                        for (final Video other : (ArrayList<Video>) duplicates) {
                            if (other.getTags().size() > 0) {
                                tags.addAll(other.getTags());
                            }
                        }
                        video.setTags(CollectionsKt.distinct(tags));
                        entries.removeAll(duplicates);
                    }
                    entries.add(video);
                }
            }
            catch (Exception ex) {
                ex.getMessage();
            }
        }
        return entries;
    }

    /**
     * Lines are joined with no separator, so a file holding the lines a and b returns "ab". A
     * missing file returns "". An IOException while reading returns whatever was read so far.
     */
    public static String readFileToString(final File file) {
        final StringBuilder sb = new StringBuilder();
        try {
            if (file.exists()) {
                try (final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                    while (true) {
                        final String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                    }
                }
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Reads an asset as UTF-8 and ends every line with '\n', including the last one. On an
     * IOException, the text read up to that point is returned instead.
     */
    public static String readAssetText(final BaseActivity c, final String fileName) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        final StringBuffer sb = new StringBuffer();
        try {
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(c.getAssets().open(fileName), "UTF-8"));
            while (true) {
                final String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                Intrinsics.checkNotNullExpressionValue(sb.append(line), "append(...)");
                Intrinsics.checkNotNullExpressionValue(sb.append('\n'), "append(...)");
            }
            bufferedReader.close();
            final String text = sb.toString();
            Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
            return text;
        }
        catch (IOException ex) {
            ex.printStackTrace();
            final String text = sb.toString();
            Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
            return text;
        }
    }

    // Reads the PCR base from a TS packet with the given PID; returns the unset time marker when absent.
    public static long readPcrTimestamp(final int position, final int pid, final w_2 packetBuffer) {
        packetBuffer.C(position);
        // Returns the sentinel when the gap between the buffer's c and b fields is below 5. The
        // same sentinel is used for every rejection below.
        if (packetBuffer.c - packetBuffer.b < 5) {
            return -9223372036854775807L;
        }
        final int header = packetBuffer.d();
        // The masks follow the 4-byte MPEG-TS header: 0x800000 is the transport error bit,
        // 0x1FFF00 >> 8 is the 13-bit PID, and 0x20 is the adaptation-field flag. Packets with
        // errors, another PID or no adaptation field are rejected.
        if ((0x800000 & header) != 0x0) {
            return -9223372036854775807L;
        }
        if ((0x1FFF00 & header) >> 8 != pid) {
            return -9223372036854775807L;
        }
        if (((header & 0x20) != 0x0) != true) {
            return -9223372036854775807L;
        }
        // s is called twice here, and each result is tested separately. The first must be at least
        // 7, and the second must have bit 0x10, the PCR flag in the adaptation-field flags, set.
        // The || short-circuits, so the second call happens only when the first two tests pass.
        if (packetBuffer.s() < 7 || packetBuffer.c - packetBuffer.b < 7 || (packetBuffer.s() & 0x10) != 0x10) {
            return -9223372036854775807L;
        }
        final byte[] array = new byte[6];
        packetBuffer.c(array, 0, 6);
        // Builds the 33-bit PCR base from the six bytes read: 8 + 8 + 8 + 8 bits from array[0..3],
        // plus the top bit of array[4]. Bytes are masked with 0xFF so sign extension does not
        // corrupt the result.
        return ((array[0] & 0xFFL) << 25 | (array[1] & 0xFFL) << 17 | (array[2] & 0xFFL) << 9 | (array[3] & 0xFFL) << 1 | (array[4] & 0xFFL) >> 7);
    }

    /**
     * Recursively unwraps v_2 maps through e() until a map that is not a v_2 is reached, then
     * wraps that map in ff.w_2.
     */
    public static final Map toReadOnlyMap(final Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        if (map instanceof v_2) {
            return toReadOnlyMap(((v_2)map).e());
        }
        return new ff.w_2<>(map);
    }

    public static void writeBoolean(final Parcel parcel, final int id, final boolean value) {
        // ORs 0x40000, which is 4 in the upper 16 bits, into the id. The payload that follows is
        // exactly one 4-byte int, and no separate size int is written, unlike beginObjectHeader. A
        // true value is stored as 1 and false as 0.
        parcel.writeInt(id | 0x40000);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeIntField(final Parcel parcel, final int id, final int value) {
        // Uses the same header form as writeBoolean, followed by one int payload.
        parcel.writeInt(id | 0x40000);
        parcel.writeInt(value);
    }

    public static void writeParcelable(final Parcel parcel, final int id, final Parcelable parcelable, final int flags) {
        // A null value writes nothing at all, not even the header, so the field is simply absent
        // from the parcel.
        if (parcelable == null) {
            return;
        }
        final int header = beginObjectHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, header);
    }

    public static void writeStringField(final Parcel parcel, final int id, final String s) {
        if (s == null) {
            return;
        }
        final int header = beginObjectHeader(parcel, id);
        parcel.writeString(s);
        finishObjectHeader(parcel, header);
    }

    /**
     * Layout after the header: the element count, then for each element either 0 for null or a
     * writeSizedParcelable record. Null arrays write nothing.
     */
    public static void writeParcelableArray(final Parcel parcel, final int id, final Parcelable[] array, final int flags) {
        if (array == null) {
            return;
        }
        final int header = beginObjectHeader(parcel, id);
        final int length = array.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; ++i) {
            final Parcelable parcelable = array[i];
            if (parcelable == null) {
                parcel.writeInt(0);
            }
            else {
                writeSizedParcelable(parcel, parcelable, flags);
            }
        }
        finishObjectHeader(parcel, header);
    }

    /**
     * Same layout as writeParcelableArray, but flags are always 0. Each element is cast to
     * Parcelable, so a non-Parcelable element throws ClassCastException partway through the write.
     */
    public static void writeParcelableList(final Parcel parcel, final int id, final List list) {
        if (list == null) {
            return;
        }
        final int header = beginObjectHeader(parcel, id);
        final int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; ++i) {
            final Parcelable parcelable = (Parcelable)list.get(i);
            if (parcelable == null) {
                parcel.writeInt(0);
            }
            else {
                writeSizedParcelable(parcel, parcelable, 0);
            }
        }
        finishObjectHeader(parcel, header);
    }

    // Writes the field header with a size placeholder and returns the position where the payload starts.
    public static int beginObjectHeader(final Parcel parcel, final int id) {
        // Setting the high 16 bits marks a header whose size is stored in the next int rather than
        // inside the header itself. The 0 written here is the placeholder that finishObjectHeader
        // overwrites.
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Fills in the size placeholder written by beginObjectHeader.
    public static void finishObjectHeader(final Parcel parcel, final int start) {
        // start must be the value returned by beginObjectHeader, since start - 4 is the
        // placeholder slot. Example: header at 100, placeholder at 104, start 108, and a payload
        // ending at 140 gives size 32 written at 104; the position is then restored to 140.
        final int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Override
    public HashSet b() {
        final HashSet set = new HashSet();
        set.add(new z0_2<>(h2.a_2.class, new i2.b_2(this)));
        return set;
    }

    @Override
    public Object e() {
        return new TreeSet();
    }
}
