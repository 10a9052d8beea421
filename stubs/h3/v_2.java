// Stands in for Glide engine.Resource.
package h3;

public interface v_2 {
    int b();

    Class c();

    void d();

    Object get();
}
