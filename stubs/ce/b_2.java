// Stands in for an unidentified library type named only in core/model signatures.
package ce;

public interface b_2<T> {
}
