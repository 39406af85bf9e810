package calltype;

/**
 * The kinds of call as codes: 18 a voice call, 19 a video call (the codes the user page starts a
 * call with). The call screen reports its kind this way.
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
