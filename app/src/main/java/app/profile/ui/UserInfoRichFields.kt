package app.profile.ui

import cn.jalvatra.android.api.profile.EmotionalQAInDetail
import cn.jalvatra.android.api.user.UserInfoRich

// The profile's fields under the names the profile pages read them by.

/** The income range (income). */
val UserInfoRich.annualIncome: String? get() = income

/**
 * The "area" row of ProfileEditPage is its star-sign row: AreaClickListener is AstrologyClickListener
 * (the 8th row handler, which fills in the constellation).
 */
val UserInfoRich.area: String? get() = constellation

/**
 * The "residence" row of ProfileEditPage is its relationship row: ResidenceClickListener is
 * ProfileEditClickListener2 (the 9th row handler, which fills in the emotional state).
 */
val UserInfoRich.residence: String? get() = emotionalState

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
