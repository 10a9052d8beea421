/*
 * a accepts any File, and b wraps it in a FileResource. width, height and options are not read,
 * and a non-File argument fails the cast with ClassCastException.
 */
package r3;

import f3.h_2;
import f3.j_2;

import h3.v_2;

import java.io.File;

public final class FileDecoder implements j_2 {
    /**
     * Every File is accepted, whatever the options.
     */
    @Override
    public final boolean a(Object object, h_2 options) {
        File source = (File) object;
        return true;
    }

    @Override
    public final v_2 b(Object object, int width, int height, h_2 options) {
        final File source = (File) object;
        return new FileResource(source);
    }
}
