package app.profile.ui

import cn.jalvatra.android.api.profile.EmotionalQAInDetail
import cn.jalvatra.android.api.user.UserInfoRich

// The profile's fields under the names the profile pages read them by.

/** The income range (income). */
val UserInfoRich.annualIncome: String? get() = income

/** The area the user is from (district). */
val UserInfoRich.area: String? get() = district

/** Where the user lives (location). */
val UserInfoRich.residence: String? get() = location

/** The occupation. */
val UserInfoRich.profession: String? get() = occupation

/** The emotional state (single, in love...). */
val UserInfoRich.emotionalStatus: String? get() = emotionalState

/** The character tags. */
val UserInfoRich.characters: List<String>? get() = tags

/** The emotional Q&A answers. */
val UserInfoRich.emotionalQA: List<EmotionalQAInDetail>? get() = emotionalQAs

/** The emotional Q&A answers. */
val UserInfoRich.emotionQa: List<EmotionalQAInDetail>? get() = emotionalQAs
