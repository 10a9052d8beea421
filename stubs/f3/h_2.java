// Stands in for Glide Options (type only).
package f3;

public final class h_2 {
}
