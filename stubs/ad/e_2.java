// Stands in for an unidentified library type named only in core/model signatures.
package ad;

public class e_2 {
}
