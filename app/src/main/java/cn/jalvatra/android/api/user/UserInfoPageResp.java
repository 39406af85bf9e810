/*
 * Holds one page of user records from a JSON response (user_list, page, limit) and carries it
 * between Android components as a Parcel. writeToParcel and Creator.createFromParcel must use the
 * same layout in the same order: a presence flag, the item count, each UserInfo in turn, then page
 * and limit. isLastPage compares the number of records received with the limit, so callers can
 * tell whether another page request is worth making.
 */
package cn.jalvatra.android.api.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserInfoPageResp implements Parcelable {
   /**
    * The platform rebuilds instances from a Parcel through this field, so it must stay a public
    * static field named CREATOR.
    */
   public static final Parcelable.Creator<UserInfoPageResp> CREATOR = new Creator();
   @SerializedName("user_list")
   private final List<UserInfo> userList;
   @SerializedName("page")
   private final int page;
   @SerializedName("limit")
   private final int limit;

   public UserInfoPageResp(ArrayList userList, int page, int limit) {
      this.userList = userList;
      this.page = page;
      this.limit = limit;
   }

   @Override
   public final int hashCode() {
      // Folds the fields with multiplier 31: a null list, page 2 and limit 20 give (0*31+2)*31+20
      // = 82.
      int result = this.userList == null ? 0 : this.userList.hashCode();
      result = result * 31 + this.page;
      result = result * 31 + this.limit;
      return result;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("UserInfoPageResp(userList=").append(this.userList).append(", page=").append(this.page).append(", limit=").append(this.limit).append(')');
      return sb.toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      List<UserInfo> list = this.userList;
      // 0 marks a null list; otherwise 1 is followed by the size and the items
      if (list == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(list.size());
         Iterator<UserInfo> iterator = list.iterator();

         while(iterator.hasNext()) {
            UserInfo item = iterator.next();
            // Each item writes itself in place, so UserInfo.CREATOR must read back exactly what
            // UserInfo.writeToParcel wrote, or the page and limit that follow are misread.
            item.writeToParcel(out, flags);
         }
      }

      out.writeInt(this.page);
      out.writeInt(this.limit);
   }

   public final int getPage() {
      return this.page;
   }

   public final List<UserInfo> getUserList() {
      return this.userList;
   }

   // A missing list or one that does not fill the limit ends the paging
   public final boolean isLastPage() {
      List<UserInfo> list = this.userList;
      // With limit 20, a list of 20 returns false because more may follow, and a list of 13
      // returns true.
      return !(list != null && list.size() == this.limit);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserInfoPageResp)) {
         return false;
      } else {
         UserInfoPageResp resp = (UserInfoPageResp)other;
         if (!Intrinsics.areEqual(this.userList, resp.userList)) {
            return false;
         } else if (this.page != resp.page) {
            return false;
         } else {
            return this.limit == resp.limit;
         }
      }
   }

   public static final class Creator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         ArrayList userList;
         if (parcel.readInt() == 0) {
            userList = null;
         } else {
            int size = parcel.readInt();
            userList = new ArrayList(size);

            for (int i = 0; i != size; ++i) {
               userList.add(UserInfo.CREATOR.createFromParcel(parcel));
            }
         }

         // Java evaluates arguments left to right, so the first readInt is page and the second is
         // limit, which matches the write order.
         return new UserInfoPageResp(userList, parcel.readInt(), parcel.readInt());
      }

      @Override
      public final Object[] newArray(int size) {
         return new UserInfoPageResp[size];
      }
   }
}
