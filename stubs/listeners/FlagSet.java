// Stands in for ExoPlayer util.FlagSet (also written s6.j_2).
package listeners;

import android.util.SparseBooleanArray;

public final class FlagSet {
    private final SparseBooleanArray flags = new SparseBooleanArray();

    public FlagSet(int... set) {
        for (int flag : set) {
            flags.append(flag, true);
        }
    }

    public int size() {
        return flags.size();
    }

    public int get(int index) {
        return flags.keyAt(index);
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
