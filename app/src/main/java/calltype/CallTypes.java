package calltype;

/**
 * The kinds of call as codes: 18 a voice call, 19 a video call (the function ids a call is
 * authorized under, as the user page and the call records pass them to checkAuth). The call screen
 * reports its kind this way.
 */
public final class CallTypes {
    public static final int VOICE = 18;
    public static final int VIDEO = 19;

    private CallTypes() {
    }

    public static boolean isVideo(int callType) {
        return callType == VIDEO;
    }
}
