// Stands in for an unidentified library type named only in core/model signatures.
package l3;

public class t_2 {
}
