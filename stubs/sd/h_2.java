// Stands in for an unidentified library type named only in core/model signatures.
package sd;

public class h_2 {
}
