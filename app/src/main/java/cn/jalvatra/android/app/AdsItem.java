/*
 * Describes one ad entry, made up of its type, the page it belongs to, an image URL and a click
 * URL, parsed from JSON and passed around as a Parcel. All four fields are non-null strings: the
 * main constructor rejects null, and the no-argument constructor fills each field with an empty
 * string. writeToParcel writes the four strings in declaration order, and Creator.createFromParcel
 * reads them back in that order before calling the checking constructor. Several getters return
 * the same field under different names.
 */
package cn.jalvatra.android.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AdsItem implements Parcelable {
   public static final Parcelable.Creator<AdsItem> CREATOR = new Creator();
   @SerializedName("type")
   private final String type;
   @SerializedName("page")
   private final String page;
   @SerializedName("image_url")
   private final String imageUrl;
   @SerializedName("click_url")
   private final String clickUrl;

   public AdsItem(String type, String page, String imageUrl, String clickUrl) {
      // Every argument is checked before any field is set, so a null stops construction with an
      // exception and no partly built object is returned.
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(page, "page");
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      Intrinsics.checkNotNullParameter(clickUrl, "clickUrl");
      this.type = type;
      this.page = page;
      this.imageUrl = imageUrl;
      this.clickUrl = clickUrl;
   }

   @Override
   public final int hashCode() {
      // No null guards are needed, because the constructor forbids null fields.
      int typeHash = this.type.hashCode();
      int result = typeHash * 31;
      result = result + this.page.hashCode();
      result = result * 31;
      result = result + this.imageUrl.hashCode();
      result = result * 31;
      result = result + this.clickUrl.hashCode();
      return result;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("AdsItem(type=").append(this.type).append(", page=").append(this.page).append(", imageUrl=").append(this.imageUrl).append(", clickUrl=").append(this.clickUrl).append(')');
      return sb.toString();
   }

   public AdsItem() {
      // If Gson builds the object through this constructor, any JSON keys that are absent keep
      // these empty-string defaults.
      this("", "", "", "");
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.type);
      out.writeString(this.page);
      out.writeString(this.imageUrl);
      out.writeString(this.clickUrl);
   }

   public final String getClickUrl() {
      return this.clickUrl;
   }

   /** The ad's picture (imageUrl), as the pages that show it read it. */
   public final String getImage() {
      return this.imageUrl;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   /**
    * The page the ad is placed on ("feed", "me", "home", "discover", "chat"), under the name the
    * layout config reads it by.
    */
   public final String getPosition() {
      return this.page;
   }

   public final String getPage() {
      return this.page;
   }

   public final String getType() {
      return this.type;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdsItem)) {
         return false;
      } else {
         AdsItem item = (AdsItem)other;
         if (!Intrinsics.areEqual(this.type, item.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.page, item.page)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imageUrl, item.imageUrl)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.clickUrl, item.clickUrl);
         }
      }
   }

   public static final class Creator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         String type = parcel.readString();
         String page = parcel.readString();
         String imageUrl = parcel.readString();
         String clickUrl = parcel.readString();
         // A null string read from the parcel would fail the constructor's checks; writeToParcel
         // never writes one, because every field is non-null.
         return new AdsItem(type, page, imageUrl, clickUrl);
      }

      @Override
      public final Object[] newArray(int size) {
         return new AdsItem[size];
      }
   }
}
