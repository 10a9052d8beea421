// Stands in for an unidentified library type named only in core/model signatures.
package pd;

public class a_2 {
}
