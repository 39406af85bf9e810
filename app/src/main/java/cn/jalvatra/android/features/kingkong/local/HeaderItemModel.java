/*
 * Describes one header entry: images, titles, colors, a jump route and an optional popover, read
 * from JSON and passed as a Parcelable. The five image, title and route strings must be non-null,
 * while the two text colors and the popover may be null. writeToParcel and the creator handle the
 * nine fields in one order, with a 0/1 flag before the popover. equals and hashCode cover all nine
 * fields. Several getters return the same field under two names.
 */
package cn.jalvatra.android.features.kingkong.local;

import android.os.Parcel;
import android.os.Parcelable;

import app.raltetor.ViewModelStoreKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class HeaderItemModel implements Parcelable {
    /**
     * Android locates this creator by the CREATOR field name when it rebuilds an entry from a
     * Parcel.
     */
    public static final Parcelable.Creator<HeaderItemModel> CREATOR = new HeaderItemModelCreator();
    @SerializedName("background_image_url")

    private final String backgroundImageUrl;
    @SerializedName("title")

    private final String title;
    @SerializedName("front_image_url")

    private final String frontImageUrl;
    @SerializedName("jump_router_info")

    private final String jumpRouterInfo;
    @SerializedName("title_text_color")

    private final String titleTextColor;
    @SerializedName("id")

    private final int itemId;
    @SerializedName("sub_title")

    private final String subTitle;
    @SerializedName("sub_title_text_color")

    private final String subTitleTextColor;
    /**
     * Taken from the JSON key popover, and null when the entry has none.
     */
    @SerializedName("popover")

    private final FloatViewModel floatView;

    /**
     * Only the five required strings are checked. itemId is a primitive, and titleTextColor,
     * subTitleTextColor and floatView are accepted as null.
     */
    public HeaderItemModel(int itemId, String backgroundImageUrl, String frontImageUrl, String title, String subTitle, String jumpRouterInfo, String titleTextColor, String subTitleTextColor, FloatViewModel floatView) {
        Intrinsics.checkNotNullParameter(backgroundImageUrl, "backgroundImageUrl");
        Intrinsics.checkNotNullParameter(frontImageUrl, "frontImageUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(jumpRouterInfo, "jumpRouterInfo");
        this.itemId = itemId;
        this.backgroundImageUrl = backgroundImageUrl;
        this.frontImageUrl = frontImageUrl;
        this.title = title;
        this.subTitle = subTitle;
        this.jumpRouterInfo = jumpRouterInfo;
        this.titleTextColor = titleTextColor;
        this.subTitleTextColor = subTitleTextColor;
        this.floatView = floatView;
    }

    @Override
    public int hashCode() {
        // Begins with itemId and folds in each required string through
        // ViewModelStoreKt.combineHash with multiplier 31, in the same order that equals compares
        // them.
        int hash = Integer.hashCode(this.itemId) * 31;
        hash = ViewModelStoreKt.combineHash(this.backgroundImageUrl, hash, 31);
        hash = ViewModelStoreKt.combineHash(this.frontImageUrl, hash, 31);
        hash = ViewModelStoreKt.combineHash(this.title, hash, 31);
        hash = ViewModelStoreKt.combineHash(this.subTitle, hash, 31);
        hash = ViewModelStoreKt.combineHash(this.jumpRouterInfo, hash, 31);
        // The two colors may be null, so each adds 0 in that case instead of calling hashCode.
        hash = (hash + (this.titleTextColor == null ? 0 : this.titleTextColor.hashCode())) * 31;
        hash = (hash + (this.subTitleTextColor == null ? 0 : this.subTitleTextColor.hashCode())) * 31;
        // The last term is added without a further multiply by 31, and a null popover adds 0.
        return hash + (this.floatView != null ? this.floatView.hashCode() : 0);
    }

    /** The picture drawn over the entry (an image or an .svga), under the name LocalFragment uses. */
    public final String getCover() {
        return this.frontImageUrl;
    }

    /** The entry's background portrait, under the name LocalFragment uses. */
    public final String getAvatar() {
        return this.backgroundImageUrl;
    }

    /**
     * What the entry starts, read by LocalFragment to show "matching" on the voice or video match
     * entry: its jump route.
     */
    public final String getType() {
        return this.jumpRouterInfo;
    }

    /**
     * Returns the same field as getTitleTextColor.
     */
    public final String getTitleColor() {
        return this.titleTextColor;
    }

    /**
     * Returns the same field as getSubTitleTextColor.
     */
    public final String getSubTitleColor() {
        return this.subTitleTextColor;
    }

    public final String getBackgroundImageUrl() {
        return this.backgroundImageUrl;
    }

    public final FloatViewModel getFloatView() {
        return this.floatView;
    }

    public final String getFrontImageUrl() {
        return this.frontImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getJumpRouterInfo() {
        return this.jumpRouterInfo;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof HeaderItemModel)) {
            return false;
        } else {
            HeaderItemModel other = (HeaderItemModel) object;
            // itemId is compared first as a primitive. The nullable fields go through
            // Intrinsics.areEqual, which treats two nulls as equal.
            if (this.itemId != other.itemId) {
                return false;
            } else if (!Intrinsics.areEqual(this.backgroundImageUrl, other.backgroundImageUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.frontImageUrl, other.frontImageUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subTitle, other.subTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.jumpRouterInfo, other.jumpRouterInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.titleTextColor, other.titleTextColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subTitleTextColor, other.subTitleTextColor)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.floatView, other.floatView);
            }
        }
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getSubTitleTextColor() {
        return this.subTitleTextColor;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTitleTextColor() {
        return this.titleTextColor;
    }

    @Override
    public String toString() {
        // Labels itemId as id, the JSON key, rather than by its field name.
        return "HeaderItemModel(id=" + this.itemId +
               ", backgroundImageUrl=" + this.backgroundImageUrl +
               ", frontImageUrl=" + this.frontImageUrl +
               ", title=" + this.title +
               ", subTitle=" + this.subTitle +
               ", jumpRouterInfo=" + this.jumpRouterInfo +
               ", titleTextColor=" + this.titleTextColor +
               ", subTitleTextColor=" + this.subTitleTextColor +
               ", floatView=" + this.floatView +
               ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.itemId);
        parcel.writeString(this.backgroundImageUrl);
        parcel.writeString(this.frontImageUrl);
        parcel.writeString(this.title);
        parcel.writeString(this.subTitle);
        parcel.writeString(this.jumpRouterInfo);
        // The colors may be null; writeString accepts null and readString gives it back as null.
        parcel.writeString(this.titleTextColor);
        parcel.writeString(this.subTitleTextColor);
        // Flag 0 marks no popover. Flag 1 is followed by the popover's own fields, which the
        // creator reads only after seeing a nonzero flag.
        if (this.floatView == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.floatView.writeToParcel(parcel, flags);
        }
    }

    public static final class HeaderItemModelCreator implements Parcelable.Creator<HeaderItemModel> {
        @Override
        public HeaderItemModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int itemId = parcel.readInt();
            // Reads follow the write order exactly. A null in any of the five required strings
            // makes the constructor throw.
            String backgroundImageUrl = parcel.readString();
            String frontImageUrl = parcel.readString();
            String title = parcel.readString();
            String subTitle = parcel.readString();
            String jumpRouterInfo = parcel.readString();
            String titleTextColor = parcel.readString();
            String subTitleTextColor = parcel.readString();
            // Any nonzero flag is taken as present, though the writer only emits 0 or 1.
            FloatViewModel floatView = parcel.readInt() == 0
                ? null
                : FloatViewModel.CREATOR.createFromParcel(parcel);
            return new HeaderItemModel(itemId, backgroundImageUrl, frontImageUrl, title, subTitle, jumpRouterInfo, titleTextColor, subTitleTextColor, floatView);
        }

        @Override
        public HeaderItemModel[] newArray(int size) {
            return new HeaderItemModel[size];
        }
    }
}
