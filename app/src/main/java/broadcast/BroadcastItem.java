package broadcast;

/**
 * One entry of the chat list's broadcast strip. countdown is the seconds left that the shown row
 * counts down ("锁屏15s").
 */
public class BroadcastItem {
    public int countdown;
}
