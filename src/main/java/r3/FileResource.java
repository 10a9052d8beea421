/*
 * Wraps one File: get returns it, c reports its runtime class, b always returns 1 and d does
 * nothing. The file goes through z_2.l before it is stored.
 */
package r3;

import a3.z_2;

import h3.v_2;

import java.io.File;

public final class FileResource implements v_2 {
    public final Object data;

    public FileResource(File file) {
        z_2.l(file);
        this.data = file;
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public final Class<File> c() {
        return (Class<File>) data.getClass();
    }

    @Override
    public final void d() {
    }

    @Override
    public final Object get() {
        return data;
    }
}
