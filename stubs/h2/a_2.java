// Stands in for an unidentified library type used as a registration key (type only).
package h2;

public final class a_2 {
}
