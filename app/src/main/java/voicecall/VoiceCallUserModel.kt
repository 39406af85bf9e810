/*
 * A card for a user in the voice-call grid that also carries a call price, which a chainable
 * setter sets and which equality and hashing both count.
 */
package voicecall

import android.content.Context
import cn.jalvatra.android.R
import recommend.UserCardModel

/** A user of the voice-call users grid (UsersVoiceCallController): the card shows the call price. */
class VoiceCallUserModel : UserCardModel<VoiceCallUserModel>() {
    var voicePrice: Int = 0

    fun voicePrice(voicePrice: Int): VoiceCallUserModel { this.voicePrice = voicePrice; return this }

    override fun equals(other: Any?): Boolean =
        super.equals(other) && voicePrice == (other as VoiceCallUserModel).voicePrice

    override fun hashCode(): Int = 31 * super.hashCode() + voicePrice

    /**
     * A price of 0 or below gives a one-item list holding null, not an empty list.
     */
    override fun details(context: Context): List<String?> =
        listOf(if (voicePrice > 0) context.getString(R.string.voice_call_price, voicePrice) else null)
}
