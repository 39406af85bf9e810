/*
 * Applies spans or text replacements to a CharSequence by pattern. replaceWith is the entry point:
 * it turns its target (a String, a Regex, a ReplaceRule, or an array or list of one of these) into
 * regexes and calls replaceAllRegex, replaceAllRules or replaceRegex. The first two apply each
 * regex in turn to the previous result. replaceRegex walks the matches of one regex and asks the
 * callback what each match becomes. It then either sets the returned spans on the match range or
 * replaces the matched text. The callback receives the matched string, so one span factory serves
 * every form of target.
 */
package spans;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.brarelia.spannablex.ReplaceRule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class SpannableReplaceKt {
    /**
     * Runs each regex of list over the output of the previous one, so a later regex sees text
     * already changed by an earlier one; function1 gets each matched string. replaceWith passes
     * only non-empty lists here.
     */
    public static final Spannable replaceAllRegex(CharSequence charSequence, List<Regex> list, final Function1<? super String, ? extends Object> function1) {
        CharSequence current = (CharSequence) null;
        Spannable spannable = (Spannable) current;
        for (Regex regex : list) {
            // current is null only before the first pass, when it takes the input text; after that
            // it holds the last result.
            if (current == null) {
                current = charSequence;
            }
            charSequence = current;
            final class CanGoBackProvider extends Lambda implements Function1 {
                CanGoBackProvider() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    MatchResult textMatch = (MatchResult) obj;
                    Intrinsics.checkNotNullParameter(textMatch, "it");
                    return function1.invoke(textMatch.getValue());
                }
            }
            Spannable replaceRegex = replaceRegex(charSequence, regex, new CanGoBackProvider());
            current = replaceRegex;
            spannable = (Spannable) current;
        }
        // After any pass, spannable is the last replaceRegex result; valueOf covers only the case
        // where no pass ran.
        return spannable instanceof Spannable ? spannable : SpannableString.valueOf(current);
    }

    /**
     * Works like replaceAllRegex, but each ReplaceRule carries its own regex, an optional range of
     * match indexes and an optional newString. Rules run in list order, each on the previous
     * result. function1's value for a match may be dropped or combined with newString before
     * replaceRegex applies it.
     */
    public static final Spannable replaceAllRules(CharSequence charSequence, List<ReplaceRule> list, final Function1<? super String, ? extends Object> function1) {
        CharSequence current = (CharSequence) null;
        Spannable spannable = (Spannable) current;
        for (final ReplaceRule replaceRule : list) {
            // The counter is fresh for each rule, so match indexes restart at 0 for every rule.
            final Ref.IntRef intRef = new Ref.IntRef();
            if (current == null) {
                current = charSequence;
            }
            charSequence = current;
            final class PresenterFactory extends Lambda implements Function1 {
                PresenterFactory() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    MatchResult textMatch = (MatchResult) obj;
                    Intrinsics.checkNotNullParameter(textMatch, "it");
                    // Example: a range of 1..2 with matches at indexes 0 to 3 lets only the second
                    // and third through. The counter advances only when a range is set, and
                    // returning null makes replaceRegex leave the match untouched.
                    if (replaceRule.getMatchRange() != null) {
                        IntRange matchRange = replaceRule.getMatchRange();
                        // only the matches whose running index falls in the rule's range are replaced
                        int i = intRef.element;
                        intRef.element = i + 1;
                        boolean inRange = true;
                        if (!(matchRange.getFirst() <= i && i <= matchRange.getLast())) {
                            inRange = false;
                        }
                        if (!inRange) {
                            return null;
                        }
                    }
                    replaceRule.getReplacementMatch();
                    Object invoke = function1.invoke(textMatch.getValue());
                    CharSequence newString = replaceRule.getNewString();
                    // With a newString, the result is DispatcherProvider.concat of newString and
                    // the callback's value, newString first.
                    if (newString != null) {
                        invoke = DispatcherProvider.concat(newString, invoke);
                    }
                    return invoke;
                }
            }
            Spannable replaceRegex = replaceRegex(charSequence, replaceRule.getReplaceRules$com_brarelia_spannablex_library(), new PresenterFactory());
            current = replaceRegex;
            spannable = (Spannable) current;
        }
        return spannable instanceof Spannable ? spannable : SpannableString.valueOf(current);
    }

    /**
     * Finds all matches of textRegex in a snapshot of the text and calls function1 with each
     * MatchResult. A null result leaves the match alone, and a List or array has each non-null
     * element set as a span over the match. A CharSequence replaces the matched text, and any
     * other object is set as one span. A Spannable input is changed in place and returned unless a
     * text replacement forces a copy; other input is copied into a SpannableStringBuilder first.
     */
    public static final Spannable replaceRegex(CharSequence charSequence, Regex textRegex, Function1<? super MatchResult, ? extends Object> function1) {
        Spannable spannable;
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(textRegex, "regex");
        if (charSequence instanceof Spannable) {
            spannable = (Spannable) charSequence;
        } else {
            spannable = new SpannableStringBuilder(charSequence);
        }
        // shift of later match positions caused by earlier text replacements
        int i = 0;
        // Matches come from the original string, so their ranges ignore earlier replacements and
        // must be shifted by i.
        Iterator<MatchResult> matches = textRegex.findAll(charSequence.toString(), 0).iterator();
        while (matches.hasNext()) {
            MatchResult textMatch = matches.next();
            IntRange range = textMatch.getRange();
            Object invoke = function1.invoke(textMatch);
            if (invoke != null) {
                if (invoke instanceof List) {
                    Iterator spanIterator = ((List) invoke).iterator();
                    while (spanIterator.hasNext()) {
                        Object next = spanIterator.next();
                        // Ranges are inclusive, so the end adds 1: a match at 3..5 with i = 2 is
                        // spanned over 5 to 8.
                        int start = range.getFirst() + i;
                        int end = range.getLast() + 1 + i;
                        // Null elements are skipped without affecting the other spans of the same
                        // result.
                        if (next == null) {
                            continue;
                        }
                        spannable.setSpan(next, start, end, 17);
                    }
                } else if (invoke instanceof Object[]) {
                    Object[] spans = (Object[]) invoke;
                    int index = 0;
                    while (index < spans.length) {
                        Object span = spans[index];
                        index++;
                        int start = range.getFirst() + i;
                        int end = range.getLast() + 1 + i;
                        if (span == null) {
                            continue;
                        }
                        spannable.setSpan(span, start, end, 17);
                    }
                } else {
                    // Example: in "a:b:c" with regex ":" and callback "--", the first match at 1
                    // turns the text into "a--b:c" and i grows by 1. The second match, found at 3,
                    // is then replaced at 4.
                    if (invoke instanceof CharSequence) {
                        MatchResult match = textMatch.getDestructured().getMatch();
                        match.getGroupValues().subList(1, match.getGroupValues().size());
                        int length = textMatch.getValue().length();
                        // Only SpannableStringBuilder supports replace, so any other Spannable is
                        // copied once, with its spans, and later matches work on that copy; from
                        // that point the caller's object no longer receives changes.
                        if (!(spannable instanceof SpannableStringBuilder)) {
                            spannable = new SpannableStringBuilder(spannable);
                        }
                        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) spannable;
                        int replaceStart = range.getFirst() + i;
                        CharSequence replacement = (CharSequence) invoke;
                        spannableStringBuilder.replace(replaceStart, replaceStart + length, replacement);
                        // A shorter replacement makes i negative, which shifts later matches back.
                        i += replacement.length() - length;
                    } else {
                        // Any other non-null value is treated as a single span covering the match.
                        spannable.setSpan(invoke, range.getFirst() + i, range.getLast() + 1 + i, 17);
                    }
                }
            }
        }
        return spannable;
    }

    /**
     * Dispatches on the type of obj: a String is quoted and matched literally, a Regex is used as
     * is, and a single ReplaceRule is wrapped in a one-element list. For an array or list, the
     * first element decides the kind, so every element must be of that kind. An empty array or
     * list sends the whole text and function1's value for it to DispatcherProvider.concat instead.
     * Any other type throws IllegalArgumentException.
     */
    public static final Spannable replaceWith(CharSequence charSequence, Object obj, final Function1<? super String, ? extends Object> function1) {
        Spannable spannable;
        if (obj != null) {
            if (obj instanceof String) {
                // Pattern.quote escapes regex characters, so "1+1" matches only that literal text.
                String quote = Pattern.quote((String) obj);
                Intrinsics.checkNotNullExpressionValue(quote, "quote(literal)");
                final class ViewLongClickHandler extends Lambda implements Function1 {
                    ViewLongClickHandler() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        MatchResult textMatch = (MatchResult) obj;
                        Intrinsics.checkNotNullParameter(textMatch, "it");
                        return function1.invoke(textMatch.getValue());
                    }
                }
                spannable = replaceRegex(charSequence, new Regex(quote), new ViewLongClickHandler());
            } else if (obj instanceof Regex) {
                final class RegexMatchHandler extends Lambda implements Function1 {
                    RegexMatchHandler() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        MatchResult textMatch = (MatchResult) obj;
                        Intrinsics.checkNotNullParameter(textMatch, "it");
                        return function1.invoke(textMatch.getValue());
                    }
                }
                spannable = replaceRegex(charSequence, (Regex) obj, new RegexMatchHandler());
            } else if (obj instanceof ReplaceRule) {
                spannable = replaceAllRules(charSequence, CollectionsKt.listOf((ReplaceRule) obj), (Function1) function1);
            } else if (obj instanceof Object[]) {
                Object[] objArr = (Object[]) ((Object[]) obj);
                if (objArr.length == 0) {
                    spannable = DispatcherProvider.concat(charSequence, function1.invoke(charSequence.toString()));
                } else {
                    Object firstRule = objArr[0];
                    if (firstRule instanceof String) {
                        // The cast to String[] needs the array's runtime type to be String[], not
                        // an Object[] that happens to hold strings; the same holds for Regex[] and
                        // ReplaceRule[] below.
                        final ArrayList arrayList = new ArrayList(((String[]) obj).length);
                        for (String str : (String[]) obj) {
                            Intrinsics.checkNotNullParameter(str, "literal");
                            String quoted = Pattern.quote(str);
                            Intrinsics.checkNotNullExpressionValue(quoted, "quote(literal)");
                            arrayList.add(new Regex(quoted));
                        }
                        spannable = replaceAllRegex(charSequence, arrayList, (Function1) function1);
                    } else if (firstRule instanceof Regex) {
                        spannable = replaceAllRegex(charSequence, ArraysKt.toList((Regex[]) obj), (Function1) function1);
                    } else if (firstRule instanceof ReplaceRule) {
                        spannable = replaceAllRules(charSequence, ArraysKt.toList((ReplaceRule[]) obj), (Function1) function1);
                    } else {
                        throw new IllegalArgumentException("Unknown replace rules. please use `String(list/array)`, `Regex(list/array)`, `ReplaceRule(list/array)`.");
                    }
                }
            } else if (obj instanceof List) {
                List list = (List) obj;
                if (list.isEmpty()) {
                    spannable = DispatcherProvider.concat(charSequence, function1.invoke(charSequence.toString()));
                } else {
                    // Elements after the first are cast to its type, so a mixed list fails with
                    // ClassCastException when the loop or a later pass reaches them.
                    Object firstRule = list.get(0);
                    if (firstRule instanceof String) {
                        final ArrayList regexList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (String str : (List<String>) list) {
                            Intrinsics.checkNotNullParameter(str, "literal");
                            String quoted = Pattern.quote(str);
                            Intrinsics.checkNotNullExpressionValue(quoted, "quote(literal)");
                            regexList.add(new Regex(quoted));
                        }
                        spannable = replaceAllRegex(charSequence, regexList, (Function1) function1);
                    } else if (firstRule instanceof Regex) {
                        spannable = replaceAllRegex(charSequence, (List) obj, (Function1) function1);
                    } else if (firstRule instanceof ReplaceRule) {
                        spannable = replaceAllRules(charSequence, (List) obj, (Function1) function1);
                    } else {
                        throw new IllegalArgumentException("Unknown replace rules. please use `String(list/array)`, `Regex(list/array)`, `ReplaceRule(list/array)`.");
                    }
                }
            } else {
                throw new IllegalArgumentException("Unknown replace rules. please use `String(list/array)`, `Regex(list/array)`, `ReplaceRule(list/array)`.");
            }
            if (spannable != null) {
                return spannable;
            }
        }
        // Reached when obj is null: function1 runs once on the whole text, and its value is
        // combined with the text by DispatcherProvider.concat.
        return DispatcherProvider.concat(charSequence, function1.invoke(charSequence.toString()));
    }
}
