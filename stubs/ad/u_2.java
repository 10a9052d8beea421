// Stands in for an unidentified library type named only in core/model signatures.
package ad;

public class u_2 {
}
