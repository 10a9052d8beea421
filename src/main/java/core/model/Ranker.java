/*
 * Single-method interface that ranks a value within a scope as an int.
 */
package core.model;

import ad.c1_2;

public interface Ranker {

    int rank(c1_2 x, sd.h_2 scope);
}
