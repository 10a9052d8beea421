package app.handlers2;

import kotlin.comparisons.ComparisonsKt;
import model.Video;

import java.util.Comparator;

/**
 * Comparator for sorting lists of Video objects descending by their date string.
 */
public final class VideoComparator<T> implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        Video a = (Video) o1;
        Video b = (Video) o2;
        // The arguments are swapped (b before a) to give descending order. Non-Video elements
        // throw ClassCastException.
        return ComparisonsKt.compareValues(b.date, a.date);
    }
}
