/*
 * Models a level page: current level and score, the next level and its required score, a
 * next-level description, and an optional list of ExperienceGetMethod entries. Gson maps fields
 * through @SerializedName. The parcel layout is four ints, the description, then the list as a
 * marker int, where 0 means null. equals, hashCode and toString cover every field, and list
 * contents take part through ExperienceGetMethod's own equals and hashCode. isMaxLevel treats a
 * next level of 0 as the top.
 */
package cn.jalvatra.android.features.kingkong.me.level;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import helpers.StringHashes;
import helpers.ToStrings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import lists.ParcelListReader;

import app.account.HashUtils;
import app.account.ParcelListWriter;

public final class LevelPageModal implements Parcelable {

    public static final Parcelable.Creator<LevelPageModal> CREATOR = new LevelPageModalCreator();

    /**
     * Null and empty differ. A null list is parcelled as a 0 marker and read back as null, while
     * an empty list is read back as an empty list.
     */
    @SerializedName("guide_list")
    private final List<ExperienceGetMethod> guideList;

    @SerializedName("level")
    private final int level;

    @SerializedName("next_level")
    private final int nextLevel;

    @SerializedName("next_level_desc")
    private final String nextLevelDesc;

    @SerializedName("next_level_score")
    private final int nextLevelScore;

    @SerializedName("score")
    private final int score;

    public static final class LevelPageModalCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The four ints are read in write order: level, score, nextLevel, nextLevelScore; the
            // description and the list follow.
            int level = parcel.readInt();
            int score = parcel.readInt();
            int nextLevel = parcel.readInt();
            int nextLevelScore = parcel.readInt();
            String string = parcel.readString();
            ArrayList arrayList = null;
            // A 0 marker means the list was written as null, so arrayList stays null.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                arrayList = new ArrayList(size);
                // The loop advances only through the index readInto returns and stops when that
                // equals size; a size of 0 skips it and yields an empty list.
                for (int index = 0; index != size; index = ParcelListReader.readInto(ExperienceGetMethod.CREATOR, parcel, arrayList, index, 1)) {
                }
            }
            return new LevelPageModal(level, score, nextLevel, nextLevelScore, string, arrayList);
        }

        @Override
        public final Object[] newArray(int size) {
            return new LevelPageModal[size];
        }
    }

    public LevelPageModal() {
        // Default: all numbers 0, empty description and null list; because nextLevel is 0,
        // isMaxLevel returns true for this instance.
        this(0, 0, 0, 0, "", null);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LevelPageModal)) {
            return false;
        }
        LevelPageModal levelPageModal = (LevelPageModal) obj;
        if (this.level != levelPageModal.level) {
            return false;
        }
        if (this.score != levelPageModal.score) {
            return false;
        }
        if (this.nextLevel != levelPageModal.nextLevel) {
            return false;
        }
        if (this.nextLevelScore != levelPageModal.nextLevelScore) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextLevelDesc, levelPageModal.nextLevelDesc)) {
            return false;
        }
        // Lists compare element by element in order, so the same entries in a different order are
        // unequal.
        return Intrinsics.areEqual(this.guideList, levelPageModal.guideList);
    }

    public final List<ExperienceGetMethod> getGuideList() {
        return this.guideList;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getNextLevel() {
        return this.nextLevel;
    }

    public final String getNextLevelDesc() {
        return this.nextLevelDesc;
    }

    public final int getNextLevelScore() {
        return this.nextLevelScore;
    }

    public final int getScore() {
        return this.score;
    }

    public int hashCode() {
        int iHashCode = Integer.hashCode(this.level) * 31;
        int scoreHash = HashUtils.combine(this.score, iHashCode, 31);
        int nextLevelHash = HashUtils.combine(this.nextLevel, scoreHash, 31);
        int nextLevelScoreHash = HashUtils.combine(this.nextLevelScore, nextLevelHash, 31);
        int descHash = StringHashes.combine(this.nextLevelDesc, nextLevelScoreHash, 31);
        List<ExperienceGetMethod> list = this.guideList;
        // A null list adds 0. A non-null list's hash depends on each entry's hashCode, which is
        // why ExperienceGetMethod keeps hashCode and equals on the same fields.
        return descHash + (list == null ? 0 : list.hashCode());
    }

    /**
     * Example: level 5 with nextLevel 0 counts as max, while level 5 with nextLevel 6 does not.
     */
    public final boolean isMaxLevel() {
        return this.nextLevel == 0;
    }

    public String toString() {
        // Labels differ from field names: level prints as currentLevel, score as
        // currentExperienceValue, nextLevelScore as levelExperienceValue, nextLevelDesc as
        // nextLevelUnlock and guideList as howToGetMoreExperience.
        return ToStrings.appendClosing(new StringBuilder("LevelPageModal(currentLevel=").append(this.level).append(", currentExperienceValue=")
                .append(this.score).append(", nextLevel=").append(this.nextLevel).append(", levelExperienceValue=").append(this.nextLevelScore)
                .append(", nextLevelUnlock=").append(this.nextLevelDesc).append(", howToGetMoreExperience="), this.guideList, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.level);
        out.writeInt(this.score);
        out.writeInt(this.nextLevel);
        out.writeInt(this.nextLevelScore);
        out.writeString(this.nextLevelDesc);
        List<ExperienceGetMethod> list = this.guideList;
        // Writing 0 and returning early gives createFromParcel the marker it checks, so it reads
        // nothing further and rebuilds a null list.
        if (list == null) {
            out.writeInt(0);
            return;
        }
        Iterator iterator = ParcelListWriter.startList(out, 1, list);
        // Entries are written inline in list order with the same flags, each as its five strings.
        while (iterator.hasNext()) {
            ((ExperienceGetMethod) iterator.next()).writeToParcel(out, flags);
        }
    }

    public LevelPageModal(int level, int score, int nextLevel, int nextLevelScore, String nextLevelUnlock, List<ExperienceGetMethod> guideList) {
        // Only the description is checked for null; the list may be null.
        Intrinsics.checkNotNullParameter(nextLevelUnlock, "nextLevelUnlock");
        this.level = level;
        this.score = score;
        this.nextLevel = nextLevel;
        this.nextLevelScore = nextLevelScore;
        this.nextLevelDesc = nextLevelUnlock;
        this.guideList = guideList;
    }
}
