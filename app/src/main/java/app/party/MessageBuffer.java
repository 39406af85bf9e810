package app.party;

import java.util.ArrayList;

public final class MessageBuffer {
    public boolean dirty;
    public final int maxSize;
    public final ArrayList items;

    public MessageBuffer() {
        // Every buffer gets the same limit of 20; adding to items does not check it.
        maxSize = 20;
        items = new ArrayList<>();
    }
}
