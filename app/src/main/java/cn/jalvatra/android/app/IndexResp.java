/*
 * Holds the home index response, made up of two non-null title strings and a nullable list of
 * HeaderItemModel entries under header_menus, and moves it through a Parcel. writeToParcel writes
 * title1, then title2, then the list as a presence flag, a count and each item.
 * Creator.createFromParcel reads in that same order, even though the constructor takes the list
 * between the two titles. Several getters return the same two titles and the same list under
 * different names.
 */
package cn.jalvatra.android.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import cn.jalvatra.android.features.kingkong.local.HeaderItemModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IndexResp implements Parcelable {
   public static final Parcelable.Creator<IndexResp> CREATOR = new Creator();
   @SerializedName("title1")
   private final String title1;
   @SerializedName("title2")
   private final String title2;
   @SerializedName("header_menus")
   private final List<HeaderItemModel> headerMenus;

   /**
    * The argument order is title1, headerMenus, title2, and only the titles are checked for null.
    */
   public IndexResp(String title1, List headerMenus, String title2) {
      Intrinsics.checkNotNullParameter(title1, "title1");
      Intrinsics.checkNotNullParameter(title2, "title2");
      this.title1 = title1;
      this.title2 = title2;
      this.headerMenus = headerMenus;
   }

   @Override
   public final int hashCode() {
      int title1Hash = this.title1.hashCode();
      int result = title1Hash * 31;
      result = result + this.title2.hashCode();
      result = result * 31;
      List<HeaderItemModel> menus = this.headerMenus;
      // Example: titles "a" and "b" with a null list give ((97*31)+98)*31 + 0 = 96255.
      return result + (menus == null ? 0 : menus.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("IndexResp(title1=").append(this.title1).append(", title2=").append(this.title2).append(", headerMenu=").append(this.headerMenus).append(')');
      return sb.toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.title1);
      out.writeString(this.title2);
      List<HeaderItemModel> menus = this.headerMenus;
      // 0 marks a null list; otherwise 1 is followed by the size and the items
      if (menus == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(menus.size());
         Iterator<HeaderItemModel> iterator = menus.iterator();

         while(iterator.hasNext()) {
            HeaderItemModel item = iterator.next();
            // Each HeaderItemModel writes its own fields, and HeaderItemModel.CREATOR must read
            // back exactly that much, or the next item is misread.
            item.writeToParcel(out, flags);
         }
      }

   }

   public IndexResp() {
      // Starts with empty titles and no list, which passes the constructor's null checks on the
      // titles.
      this("", null, "");
   }

   /** The home banner items (the header menus), under the name the layout config reads them by. */
   public final List<HeaderItemModel> getHeaderItems() {
      return this.headerMenus;
   }

   /** The header menu items (headerMenus). */
   public final List<HeaderItemModel> getItems() {
      return this.headerMenus;
   }

   public final List<HeaderItemModel> getHeaderMenus() {
      return this.headerMenus;
   }

   /** The home index's first ad caption (title1). */
   public final String getFirstAd() {
      return this.title1;
   }

   /** The home index's second ad caption (title2). */
   public final String getSecondAd() {
      return this.title2;
   }

   public final String getTitle1() {
      return this.title1;
   }

   public final String getTitle2() {
      return this.title2;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IndexResp)) {
         return false;
      } else {
         IndexResp resp = (IndexResp)other;
         if (!Intrinsics.areEqual(this.title1, resp.title1)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title2, resp.title2)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.headerMenus, resp.headerMenus);
         }
      }
   }

   public static final class Creator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         String title1 = parcel.readString();
         // Both titles are read first to match the write order, even though title2 is the
         // constructor's last argument.
         String title2 = parcel.readString();

         ArrayList menus;
         // Mirrors the flag written in writeToParcel; a count of 0 gives an empty list, which is
         // distinct from null.
         if (parcel.readInt() == 0) {
            menus = null;
         } else {
            int size = parcel.readInt();
            menus = new ArrayList(size);

            for (int i = 0; i != size; ++i) {
               menus.add(HeaderItemModel.CREATOR.createFromParcel(parcel));
            }
         }

         // Passes menus as the middle argument to match the constructor's parameter order.
         return new IndexResp(title1, menus, title2);
      }

      @Override
      public final Object[] newArray(int size) {
         return new IndexResp[size];
      }
   }
}
