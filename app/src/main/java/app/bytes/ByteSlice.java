/*
 * Holds a byte array by reference and its length, read once at construction; a null array throws
 * there.
 */
package app.bytes;

public final class ByteSlice {
    public final byte[] bytes;
    public final int length;

    public ByteSlice(byte[] bytes) {
        this.bytes = bytes;
        this.length = bytes.length;
    }
}
