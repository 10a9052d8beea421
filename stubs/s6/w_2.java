// Stands in for ExoPlayer util.ParsableByteArray.
package s6;

public final class w_2 {
    public final byte[] a;
    public int b;
    public int c;

    public w_2(byte[] data) {
        a = data;
        c = data.length;
    }

    public void C(int position) {
        // No range check here; ParsableByteArray.setPosition rejects positions outside 0..limit.
        b = position;
    }

    public int d() {
        int value = (a[b] & 0xFF) << 24 | (a[b + 1] & 0xFF) << 16 | (a[b + 2] & 0xFF) << 8 | a[b + 3] & 0xFF;
        b += 4;
        return value;
    }

    public int s() {
        return a[b++] & 0xFF;
    }

    public void c(byte[] buffer, int offset, int length) {
        System.arraycopy(a, b, buffer, offset, length);
        b += length;
    }
}
