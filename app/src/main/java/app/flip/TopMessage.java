package app.flip;

/**
 * A paid "top" message of a party room, shown page by page in the room's top flip view.
 * showsLeft starts at -1 (not set yet); the room replaces it with the adapter's default count.
 */
public final class TopMessage {
    public final String nickname;
    public final String avatarUrl;
    public final int age;
    public final int sex;
    public final long timestamp;
    public final String content;
    public int showsLeft = -1;

    public TopMessage(String nickname, String avatarUrl, int age, int sex, long timestamp, String content) {
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.age = age;
        this.sex = sex;
        this.timestamp = timestamp;
        this.content = content;
    }

    public int getRemainCount() {
        return showsLeft;
    }

    public void setRemainCount(int remainCount) {
        this.showsLeft = remainCount;
    }
}
