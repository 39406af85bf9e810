/*
 * Holds the audit and submit times, a status code and a content string, mapped from JSON keys and
 * carried as a Parcelable. The status feeds the AuditStatus checks, and isFailed caches the
 * rejected check in a Kotlin Lazy that the constructor builds. The parcel holds the four fields in
 * declaration order, while the constructor takes content first, so the Creator reorders them.
 */
package cn.jalvatra.android.features.kingkong.me;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.account.HashUtils;


import kotlin.Lazy;

import font.compat.StringBuilderAppender;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

/**
 * Video audit record that exposes its status through AuditStatus. The default status of -1 (no
 * record, as in AuthItemInfo) is not what isRejected reports as rejected (-2).
 */
public final class VideoAuthInfo implements AuditStatus, Parcelable {
    public static final Parcelable.Creator<VideoAuthInfo> CREATOR = new Creator();
    @SerializedName("audit_time")
    private final int auditTime;
    @SerializedName("status")
    private final int status;
    @SerializedName("submit_time")
    private final int submitTime;
    @SerializedName("content")
    private final String content;
    /**
     * The Lazy is left out of equals, hashCode and the parcel. Every constructor call, including
     * the one in createFromParcel, builds a fresh one.
     */
    public final Lazy lazyAuditState$delegate;

    public VideoAuthInfo(String content, int auditTime, int status, int submitTime) {
        this.auditTime = auditTime;
        this.status = status;
        this.submitTime = submitTime;
        this.content = content;
        // The lambda first runs on the first isFailed call, after the constructor has finished, so
        // status is already set; because status is final, the cached answer cannot go stale.
        kotlin.jvm.functions.Function0<Boolean> initializer = () -> AuditStatus.AuditStatusChecks.isRejected(this);
        // LazyKt.lazy without a mode is synchronized, so concurrent first calls still compute the
        // value only once.
        this.lazyAuditState$delegate = LazyKt.lazy(initializer);
    }

    /** True once the video background's audit was rejected (status -2). */
    public final boolean isFailed() {
        // The first call evaluates isRejected, and later calls unbox the same cached Boolean.
        return (Boolean) lazyAuditState$delegate.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoAuthInfo)) {
            return false;
        }
        VideoAuthInfo info = (VideoAuthInfo) other;
        if (auditTime != info.auditTime) {
            return false;
        }
        if (status != info.status) {
            return false;
        }
        if (submitTime != info.submitTime) {
            return false;
        }
        if (!Intrinsics.areEqual(content, info.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so an auditTime of 5 starts the fold at 155.
        // status and submitTime go through HashUtils.hashCombine with the multiplier 31, and a
        // null content adds 0.
        int result = Integer.hashCode(auditTime) * 31;
        result = HashUtils.hashCombine(status, result, 31);
        result = HashUtils.hashCombine(submitTime, result, 31);
        return result + (content == null ? 0 : content.hashCode());
    }

    @Override
    public final String toString() {
        return StringBuilderAppender.append(new StringBuilder("VideoAuthInfo(auditTime=").append(auditTime)
                .append(", status=").append(status).append(", submitTime=").append(submitTime)
                .append(", contentData="), content, ')');
    }

    public VideoAuthInfo() {
        // A blank record gets a null content, zero times and status -1, so isAuditing returns true
        // for it.
        this(null, 0, -1, 0);
    }

    public final String getContent() {
        return content;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int getStatus() {
        return status;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Fields are written in declaration order; content goes last and may be null.
        out.writeInt(auditTime);
        out.writeInt(status);
        out.writeInt(submitTime);
        out.writeString(content);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Values are read in write order into locals, and the constructor call then moves
            // content to its first parameter.
            int auditTime = parcel.readInt();
            int status = parcel.readInt();
            int submitTime = parcel.readInt();
            String content = parcel.readString();
            return new VideoAuthInfo(content, auditTime, status, submitTime);
        }

        @Override
        public final Object[] newArray(int size) {
            return new VideoAuthInfo[size];
        }
    }
}
