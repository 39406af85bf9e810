package app.profile.ui

import cn.jalvatra.android.api.profile.EmotionalQA
import com.google.gson.Gson

private val entryGson = Gson()

/**
 * One question's entry of the answers object SaveEmotionQAJob sends: `"question":"chosen answer"`
 * (both JSON-quoted; an unanswered question sends an empty answer).
 */
val EmotionalQA.json: String
    get() = entryGson.toJson(title ?: "") + ":" + entryGson.toJson(answers.firstOrNull { it.selected }?.text ?: "")
