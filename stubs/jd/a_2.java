// Stands in for an unidentified library type named only in core/model signatures.
package jd;

public interface a_2 {
}
