// Stands in for Glide ResourceDecoder.
package f3;

import h3.v_2;

public interface j_2 {
    boolean a(Object source, h_2 options);

    v_2 b(Object source, int width, int height, h_2 options);
}
