package app.launcher;

/**
 * Told when a sign-in has finished (SmsLoginCoroutine reports the phone + SMS login through it).
 */
public interface LoginSuccessCallback {
    void onSuccess();
}
