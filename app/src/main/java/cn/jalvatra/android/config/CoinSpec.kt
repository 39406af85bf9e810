package cn.jalvatra.android.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A diamond pack of the shop: [sn] identifies it in the charge request, [diamondCount] is what
 * the user gets for [amount] (yuan), [title] (else the count) heads its tile, [priceText],
 * [saveText] and [forSaleText] are the texts shown on it. The parcel layout follows the
 * constructor; [selected] marks the pack selected when the list opens.
 */
data class CoinSpec(
    @SerializedName("sn") val sn: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("diamond_count") val diamondCount: Int = 0,
    @SerializedName("amount") val amount: Float = 0f,
    @SerializedName("price_text") val priceText: String? = null,
    @SerializedName("save_text") val saveText: String? = null,
    @SerializedName("for_sale_text") val forSaleText: String? = null,
    @SerializedName("selected") val selected: Boolean = false
) : Parcelable {

    /** The pack's product id under the name the charge result reports as its channel code ([sn]). */
    val name: String?
        get() = sn

    /** [selected] as the diamond pages read it: the pack chosen first (several may be marked). */
    val isDefault: Boolean
        get() = selected

    /** [selected] in the function form the diamond sheet reads it by. */
    fun isSelectedByDefault(): Boolean = selected

    /** [amount] under the short name the pay flow reads it by. */
    fun d(): Float = amount

    /** [sn] under the short name the pay flow and [app.payment.CoinSpecMapper] read it by. */
    fun k(): String? = sn

    /** [title] under the short name the diamond tile reads it by (null: the tile shows [c]). */
    fun m(): String? = title

    /** [diamondCount] under the short name the diamond tile reads it by. */
    fun c(): Int = diamondCount

    /** [saveText] under the short name the diamond tile reads it by. */
    fun h(): String? = saveText

    /** [priceText] under the short name the diamond tile reads it by. */
    fun e(): String? = priceText

    /** [forSaleText] under the short name the diamond tile reads it by. */
    fun b(): String? = forSaleText

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sn)
        out.writeString(title)
        out.writeInt(diamondCount)
        out.writeFloat(amount)
        out.writeString(priceText)
        out.writeString(saveText)
        out.writeString(forSaleText)
        out.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoinSpec> = object : Parcelable.Creator<CoinSpec> {
            override fun createFromParcel(parcel: Parcel): CoinSpec = CoinSpec(
                parcel.readString(), parcel.readString(), parcel.readInt(),
                parcel.readFloat(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<CoinSpec?> = arrayOfNulls(size)
        }
    }
}
