/*
 * Wraps the list of ChatTopItem entries found under the JSON menus key and carries it through a
 * Parcel. The list may be null: the no-argument constructor sets it to null, and writeToParcel and
 * Creator.createFromParcel encode that case as a leading 0 in place of a count.
 */
package cn.jalvatra.android.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChatTopItemsResp implements Parcelable {
   public static final Parcelable.Creator<ChatTopItemsResp> CREATOR = new Creator();
   @SerializedName("menus")
   private final List<ChatTopItem> menus;

   public ChatTopItemsResp(List<ChatTopItem> menus) {
      // Stores the given list itself and not a copy, so later changes the caller makes to it show
      // through the getters.
      this.menus = menus;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ChatTopItemsResp(headerMenu=").append(this.menus).append(')');
      return sb.toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      List<ChatTopItem> list = this.menus;
      // 0 marks a null list; otherwise 1 is followed by the size and the items
      if (list == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(list.size());
         Iterator<ChatTopItem> iterator = list.iterator();

         while(iterator.hasNext()) {
            ChatTopItem item = iterator.next();
            // Each ChatTopItem appends its own fields, and ChatTopItem.CREATOR reads them back one
            // item at a time in the same order.
            item.writeToParcel(out, flags);
         }
      }

   }

   public ChatTopItemsResp() {
      this(null);
   }

   /** The chat list's top items (the menus), under the name the layout config reads them by. */
   public final List<ChatTopItem> getTopItems() {
      return this.menus;
   }

   public final List<ChatTopItem> getMenus() {
      return this.menus;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatTopItemsResp)) {
         return false;
      } else {
         ChatTopItemsResp resp = (ChatTopItemsResp)other;
         return Intrinsics.areEqual(this.menus, resp.menus);
      }
   }

   @Override
   public final int hashCode() {
      // A null list hashes to 0, while an empty list hashes to 1 under the List contract, so the
      // two cases stay distinct, as they do in equals.
      return this.menus == null ? 0 : this.menus.hashCode();
   }

   public static final class Creator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         ArrayList<ChatTopItem> menus;
         if (parcel.readInt() == 0) {
            menus = null;
         } else {
            int size = parcel.readInt();
            menus = new ArrayList<>(size);

            // The loop runs exactly size times, so a count of 0 gives an empty list that is not
            // null.
            for (int i = 0; i != size; ++i) {
               menus.add(ChatTopItem.CREATOR.createFromParcel(parcel));
            }
         }

         return new ChatTopItemsResp(menus);
      }

      @Override
      public final Object[] newArray(int size) {
         return new ChatTopItemsResp[size];
      }
   }
}
