/*
 * Classifies token start and continuation characters, with reset and a factory method.
 */
package core.model;

public interface TokenSource {

    boolean isStartChar(char ch);

    boolean isPartChar(char ch);

    void reset();

    pd.a_2 create();
}
