/*
 * Holds a user's id, four call prices (a video price and a voice price, each with a separate real
 * price) and two feature switches, as read from JSON, and passes them through a Parcel.
 * writeToParcel writes the long id first, then the four int prices, then the two flags as ints.
 * Creator.createFromParcel must read the same sequence, starting with readLong, or every later
 * value is shifted. equals, hashCode and toString cover all seven fields.
 */
package cn.jalvatra.android.api.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserSetting implements Parcelable {
   public static final Parcelable.Creator<UserSetting> CREATOR = new Creator();
   @SerializedName("user_id")
   private final long userId;
   @SerializedName("video_price")
   private final int videoPrice;
   @SerializedName("voice_price")
   private final int voicePrice;
   /**
    * Kept beside videoPrice as a separate value; nothing in this class derives one from the other.
    */
   @SerializedName("real_video_price")
   private final int realVideoPrice;
   @SerializedName("real_voice_price")
   private final int realVoicePrice;
   @SerializedName("is_messenger_enabled")
   private final boolean messengerEnable;
   @SerializedName("is_match_local_enabled")
   private final boolean matchLocalEnable;

   public UserSetting(long userId, int videoPrice, int voicePrice, int realVideoPrice, int realVoicePrice, boolean messengerEnable, boolean matchLocalEnable) {
      this.userId = userId;
      this.videoPrice = videoPrice;
      this.voicePrice = voicePrice;
      this.realVideoPrice = realVideoPrice;
      this.realVoicePrice = realVoicePrice;
      this.messengerEnable = messengerEnable;
      this.matchLocalEnable = matchLocalEnable;
   }

   @Override
   public final int hashCode() {
      // Long.hashCode XORs the two 32-bit halves of the id, so userId 5 hashes to 5.
      int userIdHash = Long.hashCode(this.userId);
      int result = userIdHash * 31;
      result = result + this.videoPrice;
      result = result * 31;
      result = result + this.voicePrice;
      result = result * 31;
      result = result + this.realVideoPrice;
      result = result * 31;
      result = result + this.realVoicePrice;
      result = result * 31;
      result = result + (this.messengerEnable ? 1 : 0);
      result = result * 31;
      // The flags sit at different weights: with every other field zero, messengerEnable alone
      // true gives 31 and matchLocalEnable alone true gives 1, so swapping the two flags changes
      // the hash.
      result = result + (this.matchLocalEnable ? 1 : 0);
      return result;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("UserSetting(userId=").append(this.userId).append(", videoPrice=").append(this.videoPrice).append(", voicePrice=").append(this.voicePrice).append(", realVideoPrice=").append(this.realVideoPrice).append(", realVoicePrice=").append(this.realVoicePrice).append(", messengerEnable=").append(this.messengerEnable).append(", matchLocalEnable=").append(this.matchLocalEnable).append(')');
      return sb.toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The id takes eight bytes through writeLong; reading it back with readInt would misalign
      // every field after it.
      out.writeLong(this.userId);
      out.writeInt(this.videoPrice);
      out.writeInt(this.voicePrice);
      out.writeInt(this.realVideoPrice);
      out.writeInt(this.realVoicePrice);
      // The flags travel as 1 or 0, and createFromParcel treats any non-zero int as true.
      out.writeInt(this.messengerEnable ? 1 : 0);
      out.writeInt(this.matchLocalEnable ? 1 : 0);
   }

   public final boolean getMatchLocalEnable() {
      return this.matchLocalEnable;
   }

   public final boolean getMessengerEnable() {
      return this.messengerEnable;
   }

   public final int getRealVideoPrice() {
      return this.realVideoPrice;
   }

   public final int getRealVoicePrice() {
      return this.realVoicePrice;
   }

   public final int getVideoPrice() {
      return this.videoPrice;
   }

   public final int getVoicePrice() {
      return this.voicePrice;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserSetting)) {
         return false;
      } else {
         UserSetting setting = (UserSetting)other;
         // Compares the fields in declaration order and returns false at the first mismatch.
         if (this.userId != setting.userId) {
            return false;
         } else if (this.videoPrice != setting.videoPrice) {
            return false;
         } else if (this.voicePrice != setting.voicePrice) {
            return false;
         } else if (this.realVideoPrice != setting.realVideoPrice) {
            return false;
         } else if (this.realVoicePrice != setting.realVoicePrice) {
            return false;
         } else if (this.messengerEnable != setting.messengerEnable) {
            return false;
         } else {
            return this.matchLocalEnable == setting.matchLocalEnable;
         }
      }
   }

   public static final class Creator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         long userId = parcel.readLong();
         int videoPrice = parcel.readInt();
         int voicePrice = parcel.readInt();
         int realVideoPrice = parcel.readInt();
         int realVoicePrice = parcel.readInt();
         boolean messengerEnable;
         // The first flag int read is messengerEnable and the second is matchLocalEnable, the same
         // order they were written.
         if (parcel.readInt() != 0) {
            messengerEnable = true;
         } else {
            messengerEnable = false;
         }

         boolean matchLocalEnable;
         if (parcel.readInt() != 0) {
            matchLocalEnable = true;
         } else {
            matchLocalEnable = false;
         }

         return new UserSetting(userId, videoPrice, voicePrice, realVideoPrice, realVoicePrice, messengerEnable, matchLocalEnable);
      }

      @Override
      public final Object[] newArray(int size) {
         return new UserSetting[size];
      }
   }
}
