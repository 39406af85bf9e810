/*
 * Immutable value identifying one voice message, both for playback and for its played flag.
 * VoicePlayer.playVoiceIndex stores true under a key built from moduleName and AppUtilsKt.md5 of
 * uniqueId, in the store that userId selects. isVoiceEnabled reads that same key, with a false
 * default.
 */
package app.voice;

import app.storage.MmkvStore;

import kotlin.jvm.internal.Intrinsics;


import location.AppUtilsKt;


/**
 * {@link VoicePlayer#playVoiceIndex} 的入参，不可变。
 */
public final class VoiceIndex {
    /** 模块名，拼进播放标记的 key。 */
    public final String moduleName;

    /** 语音唯一标识，哈希后拼进播放标记的 key。 */
    public final String uniqueId;

    /** 语音地址。 */
    public final String url;

    /** 用户 id，用于选择存放播放标记的存储实例。 */
    public final long userId;

    public VoiceIndex(String moduleName, String uniqueId, String url, long userId) {
        // Only moduleName and uniqueId are checked; url may be null, which equals and hashCode
        // both allow.
        Intrinsics.checkNotNullParameter(moduleName, "module");
        Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
        this.moduleName = moduleName;
        this.uniqueId = uniqueId;
        this.url = url;
        this.userId = userId;
    }

    /**
     * 读取 {@link VoicePlayer#playVoiceIndex} 写入的播放标记，key 形如
     * <code>voice_play_&lt;moduleName&gt;_&lt;hash(uniqueId)&gt;</code>。
     */
    public boolean isVoiceEnabled() {
        // This key formula must match the one in playVoiceIndex. If the two differ, reads miss the
        // written key and return false.
        String key = "voice_play_" + moduleName + "_" + AppUtilsKt.md5(uniqueId);
        return MmkvStore.getInstanceById(userId).getBoolean(key, false);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("VoiceIndex(module=");
        b.append(moduleName).append(", uniqueId=").append(uniqueId)
         .append(", url=").append(url).append(", userId=");
        return b.append(userId).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with factor 31, giving ((module*31 + uniqueId)*31 +
        // url)*31 + hash(userId); a null url counts as 0.
        int h = moduleName.hashCode() * 31;
        h = (h + uniqueId.hashCode()) * 31;
        h = (h + (url == null ? 0 : url.hashCode())) * 31;
        return Long.hashCode(userId) + h;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VoiceIndex)) return false;
        VoiceIndex other = (VoiceIndex) o;
        // Intrinsics.areEqual treats two nulls as equal, so two instances that both have a null
        // url still match.
        return Intrinsics.areEqual(moduleName, other.moduleName)
                && Intrinsics.areEqual(uniqueId, other.uniqueId)
                && Intrinsics.areEqual(url, other.url)
                && userId == other.userId;
    }

    /**
     * VoiceIndex is immutable, so the "built" params are this instance; lets callers written
     * against a builder (toVoiceMessageParams(message).build()) use it directly.
     */
    public VoiceIndex build() {
        return this;
    }

    /** The voice's address ({@link #url}). */
    public String getUrl() {
        return url;
    }
}
