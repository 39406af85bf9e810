/*
 * Gson-mapped reply stating whether call feedback is on ("enabled") and which reason tags to offer
 * ("tags"). The no-argument constructor sets null and false, and Gson overwrites the fields from
 * the JSON, so a key missing from the reply keeps that default. equals and hashCode compare both
 * fields.
 */
package app.call.ui2;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CallFeedbackReasonResp {

    @SerializedName("enabled")
    private final boolean feedbackEnabled;

    @SerializedName("tags")
    private final List<String> list;

    public CallFeedbackReasonResp() {
        this.list = null;
        this.feedbackEnabled = false;
    }

    /**
     * Returns the same field as getEnabled.
     */
    public final boolean getFeedbackEnabled() {
        return this.feedbackEnabled;
    }

    /**
     * Same field as getTags; null when the reply had no "tags" key, so callers need a null check.
     */
    public final List<String> getList() {
        return this.list;
    }

    /** The reason tags ("tags"), as the pop-up reads them. */
    public final List<String> getTags() {
        return this.list;
    }

    /** Whether call feedback is switched on ("enabled"). */
    public final boolean getEnabled() {
        return this.feedbackEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallFeedbackReasonResp)) {
            return false;
        }
        CallFeedbackReasonResp callFeedbackReasonResp = (CallFeedbackReasonResp) obj;
        // Intrinsics.areEqual treats two null lists as equal.
        return Intrinsics.areEqual(this.list, callFeedbackReasonResp.list) && this.feedbackEnabled == callFeedbackReasonResp.feedbackEnabled;
    }

    @Override
    public final int hashCode() {
        List<String> list = this.list;
        // Example: tags ["a"] with enabled true gives ["a"].hashCode() * 31 + 1; a null list
        // counts as 0.
        return ((list == null ? 0 : list.hashCode()) * 31) + (this.feedbackEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CallFeedbackReasonResp(list=");
        sb.append(this.list);
        sb.append(", feedbackEnabled=");
        return sb.append(this.feedbackEnabled).append(')').toString();
    }
}
