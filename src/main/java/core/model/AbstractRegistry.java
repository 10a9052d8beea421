/*
 * Base registry that maps each registered class to an empty set. m() returns the live map, not a
 * copy, so callers see later registrations. The remaining interface methods return null or false.
 */
package core.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import ud.l_2;

public abstract class AbstractRegistry implements l_2 {
    public final HashMap<Class<?>, Set<Class<?>>> typeMap = new HashMap<>();

    @Override
    public final Set<Class<? extends l_2>> g() {
        return null;
    }

    @Override
    public final boolean i() {
        return false;
    }

    /**
     * Registering a class again replaces its entry with another empty set, so duplicates are
     * harmless.
     */
    final public void registerTypes(Class<?>... types) {
        for (Class<?> type : types) {
            typeMap.put(type, Collections.emptySet());
        }
    }

    @Override
    public final HashMap m() {
        return typeMap;
    }

    @Override
    public Set<Class<? extends l_2>> n() {
        return null;
    }
}
