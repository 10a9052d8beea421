// Stands in for an unidentified library factory interface implemented by app.util.MiscUtils.
package s9;

public interface j_2 {
    Object e();
}
