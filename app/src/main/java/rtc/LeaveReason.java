package rtc;

/**
 * Why the remote user left the room: Quit (left on purpose), Timeout (dropped off the network),
 * Other.
 */
public enum LeaveReason {
    Quit,
    Timeout,
    Other
}
