package app.party;

import java.util.ArrayList;

import pb.group.PartyBroadcast;

public final class MessageBuffer {
    public boolean dirty;
    public final int maxSize;
    public final ArrayList<PartyBroadcast> items;

    public MessageBuffer() {
        // Every buffer gets the same limit of 20; adding to items does not check it.
        maxSize = 20;
        items = new ArrayList<>();
    }

    /** The most entries the queue holds (maxSize). */
    public final int getCapacity() {
        return maxSize;
    }

    /** Set while the page is paused: queued entries wait until it is cleared. */
    public final boolean getQueuePause() {
        return dirty;
    }

    public final void setQueuePause(boolean pause) {
        dirty = pause;
    }

    /** Same flag as queuePause. */
    public final boolean getPaused() {
        return dirty;
    }
}
