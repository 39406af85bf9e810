/*
 * Data for one queued gift broadcast; only showsLeft changes after construction, as the adapter
 * counts it down.
 */
package app.flip;

public final class GiftMessage {
    public final String nickname;
    public final long expiresAt;
    public final int count;
    public final String receiverNickname;
    public final String avatarUrl;
    public final String giftId;
    public int showsLeft;

    /**
     * A gift broadcast as the party page queues it: showsLeft -1 (push() gives it initialShows) and
     * no expiry time (-1).
     */
    public GiftMessage(String nickname, String avatarUrl, String receiverNickname, int count, String giftId) {
        this(avatarUrl, nickname, receiverNickname, count, giftId, 0L, 32 | 64);
    }

    public GiftMessage(String str, String str2, String str3, int i, String str4, long j, int i2) {
        // Bit 32 of the flags makes showsLeft -1 (otherwise 0) and bit 64 replaces the expiry with
        // -1; the short constructor sets both, so its 0L expiry is never kept.
        int shows = (i2 & 32) != 0 ? -1 : 0;
        j = (i2 & 64) != 0 ? -1L : j;
        this.avatarUrl = str;
        this.nickname = str2;
        this.receiverNickname = str3;
        this.count = i;
        this.giftId = str4;
        this.showsLeft = shows;
        this.expiresAt = j;
    }
}
