/*
 * A one-argument function object that copies a fixed set of dialog settings into the map it
 * receives, under snake_case keys. The caller owns the map and passes it as the receiver. The
 * constructor captures every value once. The method adds string and object entries only when they
 * are non-null. The two booleans and the int view id are always written, so they overwrite any
 * existing entries with the same keys.
 */
package app.dialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

import kotlin.Unit;

public final class PushDialogParams extends Lambda implements Function1 {

    public final String title;
    public final String content;
    /**
     * Written under "content_gravity" as a boxed Boolean even though it is a flag, not a gravity
     * constant.
     */
    public final boolean contentGravity;
    public final int contentViewId;
    public final boolean cancelable;
    public final Object confirmResult;
    public final Object cancelResult;
    public final Object positiveResult;
    public final Object negativeResult;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final String confirmButtonText;

    @Override
    public final Object invoke(Object params) {
        Map<String, Object> map;
        // Unchecked cast: an argument that is not a Map fails here with a ClassCastException
        // before anything is written.
        map = (Map) params;
        // Rejects a null receiver with an exception before any entry is added, so the map is never
        // left half filled.
        Intrinsics.checkNotNullParameter(map, "$this$pushAsync");
        String title = this.title;
        if (title != null) {
            map.put("title", title);
        }
        String content = this.content;
        if (content != null) {
            map.put("content", content);
        }
        // Unlike the nullable fields above, these three entries are unconditional; autoboxing
        // stores Boolean and Integer values.
        map.put("content_gravity", this.contentGravity);
        map.put("content_view_id", this.contentViewId);
        map.put("cancelable", this.cancelable);
        Object confirmResult = this.confirmResult;
        if (confirmResult != null) {
            map.put("confirm_result", confirmResult);
        }
        Object cancelResult = this.cancelResult;
        if (cancelResult != null) {
            map.put("cancel_result", cancelResult);
        }
        Object positiveResult = this.positiveResult;
        if (positiveResult != null) {
            map.put("positive_result", positiveResult);
        }
        Object negativeResult = this.negativeResult;
        if (negativeResult != null) {
            map.put("negative_result", negativeResult);
        }
        String positiveButtonText = this.positiveButtonText;
        if (positiveButtonText != null) {
            map.put("positive_button_text", positiveButtonText);
        }
        String negativeButtonText = this.negativeButtonText;
        if (negativeButtonText != null) {
            map.put("negative_button_text", negativeButtonText);
        }
        String confirmButtonText = this.confirmButtonText;
        if (confirmButtonText != null) {
            map.put("confirm_button_text", confirmButtonText);
        }
        // Function1 must return an object, so Unit stands in for "no result".
        return Unit.INSTANCE;
    }

    public PushDialogParams(String title, String content, boolean contentGravity, int contentViewId, boolean cancelable, Object confirmResult, Object cancelResult, Object positiveResult, Object negativeResult, String positiveButtonText, String negativeButtonText, String confirmButtonText) {
        // Arity 1 tells Kotlin's Lambda base how many arguments invoke expects.
        super(1);
        this.title = title;
        this.content = content;
        this.contentGravity = contentGravity;
        this.contentViewId = contentViewId;
        this.cancelable = cancelable;
        this.confirmResult = confirmResult;
        this.cancelResult = cancelResult;
        this.positiveResult = positiveResult;
        this.negativeResult = negativeResult;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.confirmButtonText = confirmButtonText;
    }
}
