/*
 * Gson response body holding one content string read from the JSON key content. Equality and hash
 * depend only on that string, with null handled, and toString prints it inside
 * HiOrReplyVoiceTextResp(content=...).
 */
package app.assistant;

import com.google.gson.annotations.SerializedName;
import font.compat.StringBuilderAppender;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceTextResponse {
    /**
     * Filled by Gson; null when the key is absent.
     */
    @SerializedName("content")
    private String content;

    public final String getContent() {
        return this.content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VoiceTextResponse)) {
            return false;
        }
        VoiceTextResponse that = (VoiceTextResponse) o;
        if (!Intrinsics.areEqual(this.content, that.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null content hashes to 0, which agrees with areEqual treating two nulls as equal.
        return this.content == null ? 0 : this.content.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderAppender.append(new StringBuilder("HiOrReplyVoiceTextResp(content="), this.content, ')');
    }
}
