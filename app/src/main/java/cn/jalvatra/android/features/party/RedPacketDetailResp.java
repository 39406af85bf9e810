/*
 * Holds a red packet detail response: four integer figures named amount, balance, total and
 * remainTotal, plus a list of per-user records from "log_list". It is parceled as the four ints in
 * that fixed order, then the record list as a flag int: 0 for null, otherwise a count followed by
 * each RedPacketRecord. Each record is written by its own writeToParcel and read back through
 * RedPacketRecord.CREATOR. equals, hashCode and toString all cover the same five fields.
 */
package cn.jalvatra.android.features.party;

import android.os.Parcel;
import android.os.Parcelable;

import app.raltetor.ViewModelFactoryKt;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import parcelread.ParcelListReader;

import app.account.HashUtils;
import app.account.ParcelListWriter;

public final class RedPacketDetailResp implements Parcelable {
    public static final Parcelable.Creator<RedPacketDetailResp> CREATOR = new ParcelCreator();
    @SerializedName("amount")
    private final int amount;
    @SerializedName("balance")
    private final int balance;
    @SerializedName("log_list")
    private final List<RedPacketRecord> logList;
    @SerializedName("remain_total")
    private final int remainTotal;
    @SerializedName("total")
    private final int total;

    public static final class ParcelCreator implements Parcelable.Creator<RedPacketDetailResp> {
        @Override
        public final RedPacketDetailResp createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            // These four reads must stay in the same order as the four writes in writeToParcel.
            // All are plain ints, so swapping two would silently exchange their values.
            int amount = parcel.readInt();
            int balance = parcel.readInt();
            int total = parcel.readInt();
            int remainTotal = parcel.readInt();
            // A 0 flag means the list was null when it was written.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int count = parcel.readInt();
                arrayList = new ArrayList(count);
                int index = 0;
                while (index != count) {
                    // Each call reads one record and returns the next index, and the loop stops
                    // once that index equals count, so a count of 3 reads three records.
                    index = ParcelListReader.readInto(RedPacketRecord.CREATOR, parcel, arrayList, index, 1);
                }
            }
            return new RedPacketDetailResp(amount, balance, total, remainTotal, arrayList);
        }

        @Override
        public final RedPacketDetailResp[] newArray(int i) {
            return new RedPacketDetailResp[i];
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RedPacketDetailResp)) {
            return false;
        }
        RedPacketDetailResp redPacketDetailResp = (RedPacketDetailResp) obj;
        return this.amount == redPacketDetailResp.amount && this.balance == redPacketDetailResp.balance && this.total == redPacketDetailResp.total && this.remainTotal == redPacketDetailResp.remainTotal && Intrinsics.areEqual(this.logList, redPacketDetailResp.logList);
    }

    public final int getAmount() {
        return this.amount;
    }

    public final int getBalance() {
        return this.balance;
    }

    public final List<RedPacketRecord> getLogList() {
        return this.logList;
    }

    public final int getRemainTotal() {
        return this.remainTotal;
    }

    public final int getTotal() {
        return this.total;
    }

    @Override
    public final int hashCode() {
        // Chains amount, balance, total and remainTotal in that order, passing 31 to each step,
        // then adds the list's hash, or 0 for a null list.
        int iHashCombine = HashUtils.hashCombine(this.remainTotal, HashUtils.hashCombine(this.total, HashUtils.hashCombine(this.balance, Integer.hashCode(this.amount) * 31, 31), 31), 31);
        List<RedPacketRecord> list = this.logList;
        return iHashCombine + (list == null ? 0 : list.hashCode());
    }

    /**
     * Takes an ArrayList, so a caller holding another List type must copy it first.
     */
    public RedPacketDetailResp(int amount, int balance, int total, int remainTotal, ArrayList<RedPacketRecord> logList) {
        this.amount = amount;
        this.balance = balance;
        this.total = total;
        this.remainTotal = remainTotal;
        this.logList = logList;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RedPacketDetailResp(amount=");
        sb.append(this.amount);
        sb.append(", balance=");
        sb.append(this.balance);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", remainTotal=");
        sb.append(this.remainTotal);
        sb.append(", logList=");
        return ViewModelFactoryKt.join(sb, this.logList, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.amount);
        parcel.writeInt(this.balance);
        parcel.writeInt(this.total);
        parcel.writeInt(this.remainTotal);
        List<RedPacketRecord> list = this.logList;
        // The early return ends the parcel here, which works only because the list is written
        // last.
        if (list == null) {
            parcel.writeInt(0);
            return;
        }
        Iterator itWriteHeader = ParcelListWriter.writeHeader(parcel, 1, list);
        while (itWriteHeader.hasNext()) {
            ((RedPacketRecord) itWriteHeader.next()).writeToParcel(parcel, i);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
