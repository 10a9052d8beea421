// Stands in for an unidentified library interface implemented by core.model.AbstractRegistry.
package ud;

import java.util.HashMap;
import java.util.Set;

public interface l_2 {
    Set<Class<? extends l_2>> g();

    boolean i();

    HashMap m();

    Set<Class<? extends l_2>> n();
}
