/*
 * Gson model holding one content string, which alone decides equality, hash and the printed form.
 */
package app.raltetor;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class QuickSayHiResponse {

    @SerializedName("content")
    private final String content = null;

    public final String getContent() {
        return content;
    }

    @Override
    public final String toString() {
        return "QuickSayHiResp(content=" + this.content + ")";
    }

    @Override
    public final int hashCode() {
        Object arg1 = this.content;
        // A null content hashes to 0, and two responses that both lack content are also equal.
        return (arg1 != null) ? arg1.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof QuickSayHiResponse && Intrinsics.areEqual(this.content, ((QuickSayHiResponse) other).content);
    }

}
