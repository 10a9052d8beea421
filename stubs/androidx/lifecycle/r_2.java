// Stands in for androidx.lifecycle.LifecycleOwner (type only).
package androidx.lifecycle;

public interface r_2 {
}
