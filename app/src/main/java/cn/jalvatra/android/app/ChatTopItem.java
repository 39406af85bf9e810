/*
 * Describes one entry shown at the top of a chat list: an sn string, an icon URL, a title, a title
 * text color, a path and an unread count, read from JSON and moved through a Parcel. The main
 * constructor requires all five strings to be non-null, and the no-argument constructor supplies
 * empty strings and a count of 0. The constructor takes unreadCount fourth while the parcel stores
 * it last, so createFromParcel reads every value into a local before it builds the object.
 */
package cn.jalvatra.android.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChatTopItem implements Parcelable {
   public static final Parcelable.Creator<ChatTopItem> CREATOR = new Creator();
   @SerializedName("sn")
   private final String sn;
   @SerializedName("icon_url")
   private final String iconUrl;
   @SerializedName("title")
   private final String title;
   @SerializedName("title_text_color")
   private final String titleTextColor;
   @SerializedName("path")
   private final String path;
   @SerializedName("unread_count")
   private int unreadCount;

   /**
    * Watch the argument order: unreadCount comes between title and titleTextColor, unlike the
    * field order and the parcel order.
    */
   public ChatTopItem(String sn, String iconUrl, String title, int unreadCount, String titleTextColor, String path) {
      Intrinsics.checkNotNullParameter(sn, "sn");
      Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(titleTextColor, "titleTextColor");
      Intrinsics.checkNotNullParameter(path, "path");
      this.sn = sn;
      this.iconUrl = iconUrl;
      this.title = title;
      this.titleTextColor = titleTextColor;
      this.path = path;
      this.unreadCount = unreadCount;
   }

   @Override
   public final int hashCode() {
      int snHash = this.sn.hashCode();
      int result = snHash * 31;
      result = result + this.iconUrl.hashCode();
      result = result * 31;
      result = result + this.title.hashCode();
      result = result * 31;
      result = result + this.titleTextColor.hashCode();
      result = result * 31;
      result = result + this.path.hashCode();
      result = result * 31;
      // unreadCount is added last, so two items that differ only in count have hashes that differ
      // by exactly that amount: counts 2 and 5 give hashes 3 apart.
      result = result + this.unreadCount;
      return result;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ChatTopItem(sn=").append(this.sn).append(", iconUrl=").append(this.iconUrl).append(", title=").append(this.title).append(", titleTextColor=").append(this.titleTextColor).append(", path=").append(this.path).append(", unreadCount=").append(this.unreadCount).append(')');
      return sb.toString();
   }

   public ChatTopItem() {
      // Gives every string field an empty value and the count 0, which keeps the non-null rule.
      this("", "", "", 0, "", "");
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.sn);
      out.writeString(this.iconUrl);
      out.writeString(this.title);
      out.writeString(this.titleTextColor);
      out.writeString(this.path);
      // Written after all the strings; reading it at any other point in the sequence would shift
      // the string reads.
      out.writeInt(this.unreadCount);
   }

   public final String getIconUrl() {
      return this.iconUrl;
   }

   public final String getPath() {
      return this.path;
   }

   public final String getSn() {
      return this.sn;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getTitleTextColor() {
      return this.titleTextColor;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatTopItem)) {
         return false;
      } else {
         ChatTopItem item = (ChatTopItem)other;
         if (!Intrinsics.areEqual(this.sn, item.sn)) {
            return false;
         } else if (!Intrinsics.areEqual(this.iconUrl, item.iconUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, item.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.titleTextColor, item.titleTextColor)) {
            return false;
         } else if (!Intrinsics.areEqual(this.path, item.path)) {
            return false;
         } else {
            return this.unreadCount == item.unreadCount;
         }
      }
   }

   public static final class Creator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         String sn = parcel.readString();
         String iconUrl = parcel.readString();
         String title = parcel.readString();
         String titleTextColor = parcel.readString();
         String path = parcel.readString();
         // Read sixth, after path, to match the write order; it is then passed as the fourth
         // constructor argument.
         int unreadCount = parcel.readInt();
         // The constructor checks the five strings again, so a parcel holding a null for any of
         // them fails here.
         return new ChatTopItem(sn, iconUrl, title, unreadCount, titleTextColor, path);
      }

      @Override
      public final Object[] newArray(int size) {
         return new ChatTopItem[size];
      }
   }
}
