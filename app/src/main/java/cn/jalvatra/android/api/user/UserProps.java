/*
 * Carries a user's VIP flag, coin balances, remaining free call minutes and VIP remaining-time
 * data as parsed from JSON, and flattens them into a Parcel. The parcel layout is positional.
 * writeToParcel emits the seven fields in declaration order, with the boolean as an int and the
 * text as a string, and Creator.createFromParcel reads them back in that same order, so adding or
 * reordering a field means changing both. equals and hashCode compare all seven fields, so two
 * snapshots can be checked for any change.
 */
package cn.jalvatra.android.api.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserProps implements Parcelable {
   public static final Parcelable.Creator<UserProps> CREATOR = new Creator();
   @SerializedName("vip")
   private final boolean isVip;
   @SerializedName("coin")
   private final int coin;
   @SerializedName("coin_buy")
   private final int coinBuy;
   @SerializedName("coin_system")
   private final int coinSystem;
   @SerializedName("call_duration")
   private final int freeCallMinutesLeft;
   @SerializedName("vip_remain_info")
   private final String vipInfo;
   @SerializedName("vip_remain_day")
   private final int vipRemainDay;

   public UserProps(boolean isVip, int coin, int coinBuy, int coinSystem, int freeCallMinutesLeft, String vipInfo, int vipRemainDay) {
      this.isVip = isVip;
      this.coin = coin;
      this.coinBuy = coinBuy;
      this.coinSystem = coinSystem;
      this.freeCallMinutesLeft = freeCallMinutesLeft;
      this.vipInfo = vipInfo;
      this.vipRemainDay = vipRemainDay;
   }

   @Override
   public final int hashCode() {
      // Worked example: isVip true, coin 10, every other number 0 and vipInfo null give 1*31^6 +
      // 10*31^5 = 1173795191; larger values wrap silently in int arithmetic.
      int vipHash = this.isVip ? 1 : 0;
      int result = vipHash * 31;
      result = result + this.coin;
      result = result * 31;
      result = result + this.coinBuy;
      result = result * 31;
      result = result + this.coinSystem;
      result = result * 31;
      result = result + this.freeCallMinutesLeft;
      result = result * 31;
      result = result + (this.vipInfo == null ? 0 : this.vipInfo.hashCode());
      result = result * 31;
      result = result + this.vipRemainDay;
      return result;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("UserProps(isVip=").append(this.isVip).append(", coin=").append(this.coin).append(", coinBuy=").append(this.coinBuy).append(", coinSystem=").append(this.coinSystem).append(", freeCallMinutesLeft=").append(this.freeCallMinutesLeft).append(", vipInfo=").append(this.vipInfo).append(", vipRemainDay=").append(this.vipRemainDay).append(')');
      return sb.toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The boolean travels as 1 or 0, and the reader treats any non-zero int as true.
      out.writeInt(this.isVip ? 1 : 0);
      out.writeInt(this.coin);
      out.writeInt(this.coinBuy);
      out.writeInt(this.coinSystem);
      out.writeInt(this.freeCallMinutesLeft);
      out.writeString(this.vipInfo);
      out.writeInt(this.vipRemainDay);
   }

   public final int getCoin() {
      return this.coin;
   }

   public final int getCoinBuy() {
      return this.coinBuy;
   }

   public final int getFreeCallMinutesLeft() {
      return this.freeCallMinutesLeft;
   }

   public final String getVipInfo() {
      return this.vipInfo;
   }

   /** [vipInfo] under the name the VIP page reads it by: the remaining-time text, null when none. */
   public final String getVipRemainInfo() {
      return this.vipInfo;
   }

   public final int getVipRemainDay() {
      return this.vipRemainDay;
   }

   public final boolean isVip() {
      return this.isVip;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserProps)) {
         return false;
      } else {
         UserProps props = (UserProps)other;
         if (this.isVip != props.isVip) {
            return false;
         } else if (this.coin != props.coin) {
            return false;
         } else if (this.coinBuy != props.coinBuy) {
            return false;
         } else if (this.coinSystem != props.coinSystem) {
            return false;
         } else if (this.freeCallMinutesLeft != props.freeCallMinutesLeft) {
            return false;
         } else if (!Intrinsics.areEqual(this.vipInfo, props.vipInfo)) {
            return false;
         } else {
            return this.vipRemainDay == props.vipRemainDay;
         }
      }
   }

   public static final class Creator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         boolean isVip;
         if (parcel.readInt() != 0) {
            isVip = true;
         } else {
            isVip = false;
         }

         int coin = parcel.readInt();
         int coinBuy = parcel.readInt();
         int coinSystem = parcel.readInt();
         int freeCallMinutesLeft = parcel.readInt();
         String vipInfo = parcel.readString();
         // vipRemainDay is read last, inside the constructor call, to match its place as the final
         // write.
         return new UserProps(isVip, coin, coinBuy, coinSystem, freeCallMinutesLeft, vipInfo, parcel.readInt());
      }

      @Override
      public final Object[] newArray(int size) {
         return new UserProps[size];
      }
   }
}
