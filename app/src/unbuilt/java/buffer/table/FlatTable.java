/*
 * Positions a reader on a table inside a ByteBuffer. init subtracts the int stored at the table
 * offset to find the vtable, then reads the vtable's 16-bit length. getSlot reads 16-bit vtable
 * entries and returns 0 past that length. The constructor creates GifDrawableEncoder.instance if
 * it is still null.
 */
package buffer.table;

import java.nio.ByteBuffer;

import app.gif.GifDrawableEncoder;

public class FlatTable {
    public int             tablePos;
    public ByteBuffer      buffer;
    public int             vtableStart;
    public int             vtableLength;

    public FlatTable() {
        if (GifDrawableEncoder.instance == null) {
            GifDrawableEncoder.instance = new GifDrawableEncoder();
        }
    }

    public final void init(int offset, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        if (byteBuffer != null) {
            this.tablePos    = offset;
            // The table stores the distance back to its vtable
            this.vtableStart = this.tablePos - this.buffer.getInt(offset);
            // For example, offset 100 holding the int 20 puts the vtable at 80, and the short
            // stored at 80 becomes vtableLength.
            this.vtableLength = this.buffer.getShort(this.vtableStart);
            return;
        }
        // A null buffer resets all three positions to 0, so getSlot then returns 0 for any index
        // from 0 up.
        this.tablePos     = 0;
        this.vtableStart  = 0;
        this.vtableLength = 0;
    }

    public final int getSlot(int i) {
        // i is a byte offset into the vtable: with vtableLength 8, getSlot(4) reads the short at
        // vtableStart + 4, while getSlot(8) returns 0.
        return i < this.vtableLength ? (int)this.buffer.getShort(this.vtableStart + i) : 0;
    }
}
