package cn.jalvatra.android.api.profile

import com.google.gson.annotations.SerializedName

/** One answer of an emotion-test question; [selected] marks the user's choice in the editor. */
data class EmotionAnswer(
    @SerializedName("text") val text: String? = null,
    @JvmField @SerializedName("selected") var selected: Boolean = false
)
