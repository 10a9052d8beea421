// Stands in for FastAdapter's IIdentifyable (-1 = no identifier yet).
package za;

public interface i_2 {
    long getIdentifier();

    void setIdentifier(long identifier);
}
