/*
 * Casts both arguments to Video, so any other object throws ClassCastException. Titles are
 * compared with case-sensitive String.compareTo, so "Zebra" sorts before "apple".
 */
package app.handlers2;

import java.util.Comparator;

import model.Video;

/**
 * Orders videos by title, A to Z.
 */
public final class TitleComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return String.valueOf(((Video) a).title).compareTo(String.valueOf(((Video) b).title));
    }
}
