package cn.jalvatra.android.api.profile

import com.google.gson.annotations.SerializedName

/** A question of the emotion test with the answers to choose from. */
data class EmotionalQA(
    @SerializedName("title") val title: String? = null,
    @SerializedName("answers") val answers: List<EmotionAnswer> = emptyList()
)
