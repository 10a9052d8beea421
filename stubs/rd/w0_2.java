// Stands in for an unidentified library registrar interface implemented by app.util.MiscUtils.
package rd;

import java.util.Set;

public interface w0_2 {
    Set b();
}
