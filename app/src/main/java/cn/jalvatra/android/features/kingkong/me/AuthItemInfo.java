/*
 * Records one audit item as three ints read by Gson: the audit time, a status code and the submit
 * time. isPending and isPassed turn the status into yes/no answers, and getStatus exposes it
 * through AuditStatus. It is Parcelable, and both the write and the read use the order auditTime,
 * status, submitTime.
 */
package cn.jalvatra.android.features.kingkong.me;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.HashUtils;

import com.google.gson.annotations.SerializedName;

import font.compat.StringBuilderAppender;

import kotlin.jvm.internal.Intrinsics;

public final class AuthItemInfo implements AuditStatus, Parcelable {
    public static final Parcelable.Creator<AuthItemInfo> CREATOR = new AuthItemInfoCreator();
    @SerializedName("audit_time")
    private final int auditTime;
    @SerializedName("status")
    private final int status;
    @SerializedName("submit_time")
    private final int submitTime;

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthItemInfo)) {
            return false;
        }
        AuthItemInfo authItemInfo = (AuthItemInfo) obj;
        // Equal only when all three ints match; status is read through getStatus, which returns
        // the field unchanged.
        return this.auditTime == authItemInfo.auditTime && getStatus() == authItemInfo.getStatus() && this.submitTime == authItemInfo.submitTime;
    }

    public int hashCode() {
        // Combines auditTime, status and submitTime in the same order equals compares them.
        return Integer.hashCode(this.submitTime) + HashUtils.hashCombine(getStatus(), Integer.hashCode(this.auditTime) * 31, 31);
    }

    public String toString() {
        return StringBuilderAppender.append(new StringBuilder("AuthItemInfo(auditTime=").append(this.auditTime).append(", status=").append(getStatus()).append(", submitTime="), this.submitTime, ')');
    }

    // -1 is the status used when no audit record exists (-2 is a rejected audit)
    public AuthItemInfo() {
        this(0, -1, 0);
    }

    /**
     * Any int is accepted for each value; no range is checked here.
     */
    public AuthItemInfo(int auditTime, int status, int submitTime) {
        this.auditTime = auditTime;
        this.status = status;
        this.submitTime = submitTime;
    }

    @Override // cn.jalvatra.android.features.kingkong.me.AuditStatus
    public int getStatus() {
        return this.status;
    }

    /**
     * Only status 0 is pending and only status 1 is passed. The default -1 and any other value
     * count as neither.
     */
    public final boolean isPending() {
        return getStatus() == 0;
    }

    public final boolean isPassed() {
        return getStatus() == 1;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // createFromParcel passes three reads straight into the constructor in parameter order, so
        // this write order must stay auditTime, status, submitTime.
        out.writeInt(this.auditTime);
        out.writeInt(this.status);
        out.writeInt(this.submitTime);
    }

    public static final class AuthItemInfoCreator implements Parcelable.Creator<AuthItemInfo> {
        @Override // android.os.Parcelable.Creator
        public AuthItemInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AuthItemInfo(parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public AuthItemInfo[] newArray(int i) {
            return new AuthItemInfo[i];
        }
    }
}
