/*
 * Holds one replacement rule: the text to find, whether it is a regex, an optional range, the
 * replacement and an optional match setting.
 */
package com.brarelia.spannablex

import androidx.annotation.Keep
import kotlin.ranges.IntRange
import java.util.regex.Pattern
import na.ReplacementMatch

@Keep
data class ReplaceRule(
    val replaceString: String,
    val isRegex: Boolean,
    val matchRange: IntRange?,
    val newString: CharSequence?,
    val replacementMatch: ReplacementMatch? = null
) {

    @JvmName("getReplaceRules\$com_brarelia_spannablex_library")
    internal fun getReplaceRules(): Regex {
        return Regex(
            if (isRegex) replaceString else {
                // Quoting makes plain text match literally: "a.b" matches only "a.b", not "axb".
                Pattern.quote(replaceString)
            }
        )
    }
}
