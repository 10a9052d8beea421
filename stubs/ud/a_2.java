// Stands in for an unidentified library type named only in core/model signatures.
package ud;

public class a_2 {
}
