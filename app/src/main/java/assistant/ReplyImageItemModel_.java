package assistant;

/** The image greeting row ({@link app.assistant.ReplyImageItemModel_}) under the name the say-hi list uses. */
public class ReplyImageItemModel_ extends app.assistant.ReplyImageItemModel_ {

    /**
     * Epoxy's change check ({@code onMutation()}) for callers outside this package that set the
     * row's fields directly, as the generated setters do before each write.
     */
    public final void onMutation(Object... unused) {
        onMutation();
    }
}
