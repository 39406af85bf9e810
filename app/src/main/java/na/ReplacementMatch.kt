package na

/**
 * What a [com.brarelia.spannablex.ReplaceRule] may carry about how its matches are replaced
 * (ReplaceRule.replacementMatch). The span helpers only read it; none of its members is called.
 */
interface ReplacementMatch
