// Stands in for an unidentified library type named only in core/model signatures.
package bd;

public class d_2 {
}
