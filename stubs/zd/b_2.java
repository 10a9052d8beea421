// Stands in for an unidentified library type named only in core/model signatures.
package zd;

public interface b_2<A, B> {
}
