// Stands in for an unidentified library interface implemented by app.util.MiscUtils (type only).
package u3;

public interface n_2 {
}
