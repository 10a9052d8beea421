// Stands in for FastAdapter's DefaultIdDistributor (g = checkId): gives items without an identifier a unique one.
package d1;

import java.util.concurrent.atomic.AtomicLong;

public class t_2 {
    private final AtomicLong next = new AtomicLong(-2);

    public void g(za.i_2 item) {
        if (item.getIdentifier() == -1) {
            item.setIdentifier(next.getAndDecrement());
        }
    }
}
