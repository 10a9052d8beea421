/*
 * A single-method interface, so Java and Kotlin lambdas can be passed where it is expected.
 */
package sheets;

/** Work handed to a {@link Task}. */
public interface TaskCallback {
    void onRun();
}
