/*
 * Turns a string with inline <r attributes>content</r> tags into styled text on a TextView. The
 * string is cut twice with the same tag pattern: once into the plain pieces around the tags, once
 * into one parsed node per tag, so there is always exactly one more plain piece than tag nodes.
 * The two lists are interleaved back into source order, with empty plain pieces dropped.
 * SpannableRenderer then appends the nodes to a fresh SpannableBuilder, whose text is set on the
 * view. The callback is carried through SpannableRenderer and StyleSpanner into a ClickBinding
 * with each node's tap action.
 */
package richtext;

import kotlin.jvm.functions.Function2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;

import kotlin.text.Regex;
import kotlin.text.StringsKt;


import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import spans.SpannableBuilder;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArrayDeque;

import location.AppUtilsKt;

public final class RichText {
    /**
     * Parses and renders in one pass on the caller's thread. It calls setText, and may call
     * setMovementMethod, on view, so Android's rule that views are touched only from their UI
     * thread applies. A null target fails the not-null check at once, and any exception thrown
     * before setText leaves the view's text unchanged.
     */
    public static void render(TextView view, String target, Function2 callback) {
        try {
            Intrinsics.checkNotNullParameter(target, "content");
            Regex pattern = RichTextPatterns.TAG_PATTERN;
            // Fast path: with no complete tag anywhere, the string is shown as is, with no spans
            // and no movement method change.
            if (!pattern.toPattern().matcher((CharSequence) target).find()) {
                view.setText(target);
                return;
            }
            // Text between the tags
            StringsKt.requireNonNegativeLimit(0);
            // Splits target around every tag match and keeps empty pieces, including a leading and
            // a trailing one: "a<r color=red>b</r>c" gives ["a", "c"], and "<r color=red>b</r>"
            // gives ["", ""].
            Matcher matcher = pattern.toPattern().matcher(target);
            Iterable plainText;
            if (!matcher.find()) {
                plainText = CollectionsKt.listOf(target.toString());
            } else {
                ArrayList arrayList = new ArrayList(10);
                int i3 = 0;
                do {
                    arrayList.add(target.subSequence(i3, matcher.start()).toString());
                    i3 = matcher.end();
                } while (matcher.find());
                arrayList.add(target.subSequence(i3, target.length()).toString());
                plainText = arrayList;
            }
            // Each piece becomes a PlainText node, so this list has one more entry than there are
            // tags.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(plainText, 10));
            Iterator it = plainText.iterator();
            while (it.hasNext()) {
                arrayList2.add(new RichTextNode.PlainText((String) it.next()));
            }
            final List plainTexts = CollectionsKt.toList(arrayList2);
            // Walks the same matches again from index 0 and produces one parsed node per tag, in
            // the same order as the gaps above.
            Sequence tagMatches = pattern.findAll(target, 0);
            ArrayList parsedRichTexts = new ArrayList();
            Iterator tagIterator = tagMatches.iterator();
            while (tagIterator.hasNext()) {
                MatchResult textMatch = (MatchResult) tagIterator.next();
                textMatch.getValue();
                // Drops "<r " and "</r>", leaving "attributes>content"
                String inner = textMatch.getValue().substring(3, textMatch.getValue().length() - 4);
                Intrinsics.checkNotNullExpressionValue(inner, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // Splits at the first '>' only, so content may itself contain '>': "<r
                // color=red>a>b</r>" gives the attribute text "color=red" and the fragment "a>b".
                List parts = StringsKt.split(inner, new String[]{">"}, false, 2);
                String fragment = (String) parts.get(1);
                CharSequence attributeText = (CharSequence) parts.get(0);
                // Each value runs to the next comma or whitespace, so "color=red,bold=1" and
                // "color=red bold=1" both yield the same two attributes.
                Sequence attributeMatches = RichTextPatterns.ATTR_PATTERN.findAll(attributeText, 0);
                Map attributes = new LinkedHashMap();
                Iterator attributeIterator = attributeMatches.iterator();
                while (attributeIterator.hasNext()) {
                    MatchResult textMatch2 = (MatchResult) attributeIterator.next();
                    String match = textMatch2.getValue();
                    int length = match.length();
                    // Finds the first '=' by hand; the pattern guarantees there is one. The key is
                    // everything before it and the value everything after, so a later '=' stays in
                    // the value: "tap=x=1" gives key tap and value "x=1".
                    int separatorIndex = 0;
                    while (true) {
                        if (separatorIndex >= length) {
                            separatorIndex = -1;
                            break;
                        }
                        if (match.charAt(separatorIndex) == '=') {
                            break;
                        }
                        separatorIndex++;
                    }
                    String substring = textMatch2.getValue().substring(separatorIndex + 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                    String substring2 = textMatch2.getValue().substring(0, separatorIndex);
                    Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // A repeated key keeps its last value, while LinkedHashMap keeps the position
                    // where the key first appeared.
                    attributes.put(substring2, substring);
                }
                Iterator entries = ((LinkedHashMap) attributes).entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                }
                Intrinsics.checkNotNullParameter(fragment, "content");
                RichTextNode richTextNode;
                // A tag whose attribute text matched nothing becomes plain content, so "<r
                // foo>hi</r>" renders "hi" unstyled.
                if (attributes.isEmpty()) {
                    richTextNode = new RichTextNode.PlainText(fragment);
                } else {
                    String imgUrl = (String) attributes.get("img-url");
                    String imgSystem = (String) attributes.get("img-system");
                    String str2 = (String) attributes.get("img-name");
                    String heightText = (String) attributes.get("height");
                    // Numeric attributes go through Integer.parseInt, so a value such as "12px"
                    // throws NumberFormatException and aborts the whole render.
                    Integer nullableInt = heightText != null ? Integer.valueOf(Integer.parseInt(heightText)) : null;
                    String widthText = (String) attributes.get("width");
                    Integer nullableInt2 = widthText != null ? Integer.valueOf(Integer.parseInt(widthText)) : null;
                    String radiusText = (String) attributes.get("radius");
                    Integer nullableInt3 = radiusText != null ? Integer.valueOf(Integer.parseInt(radiusText)) : null;
                    String str = null;
                    // img-url is percent-decoded as UTF-8, so "a%20b" becomes "a b"; URLDecoder
                    // also turns '+' into a space.
                    if (imgUrl != null && imgUrl.length() != 0) {
                        str = URLDecoder.decode(imgUrl, "UTF-8");
                    }
                    RichTextImage image;
                    // An image exists only if at least one of the decoded url, img-system or
                    // img-name is non-empty; size attributes alone create none.
                    if ((str == null || str.length() == 0) && (imgSystem == null || imgSystem.length() == 0)
                            && (str2 == null || str2.length() == 0)) {
                        image = null;
                    } else {
                        image = new RichTextImage(str, imgSystem, str2, nullableInt, nullableInt2, nullableInt3);
                    }
                    String tap = (String) AppUtilsKt.getOrNull(attributes, "tap");
                    RichTextAction action;
                    if (tap != null && tap.length() != 0) {
                        String decodedTap = URLDecoder.decode(tap, "UTF-8");
                        Intrinsics.checkNotNullExpressionValue(decodedTap, "decode(tap, \"UTF-8\")");
                        action = new RichTextAction(decodedTap);
                    } else {
                        action = null;
                    }
                    String str3 = (String) AppUtilsKt.getOrNull(attributes, "color");
                    String str4 = (String) AppUtilsKt.getOrNull(attributes, "color1");
                    String str5 = (String) AppUtilsKt.getOrNull(attributes, "color2");
                    String str6 = (String) AppUtilsKt.getOrNull(attributes, "font-size");
                    Integer valueOf = str6 != null ? Integer.valueOf(Integer.parseInt(str6)) : null;
                    String str7 = (String) AppUtilsKt.getOrNull(attributes, "underline");
                    Integer valueOf2 = str7 != null ? Integer.valueOf(Integer.parseInt(str7)) : null;
                    String str8 = (String) AppUtilsKt.getOrNull(attributes, "bold");
                    Integer valueOf3 = str8 != null ? Integer.valueOf(Integer.parseInt(str8)) : null;
                    String vertical = (String) AppUtilsKt.getOrNull(attributes, "vertical");
                    String str9 = (String) AppUtilsKt.getOrNull(attributes, "strikethrough");
                    Integer valueOf4 = str9 != null ? Integer.valueOf(Integer.parseInt(str9)) : null;
                    // Only image, tap, color, font-size, underline and strikethrough make a styled
                    // node. A tag carrying just bold, color1, color2 or vertical falls back to
                    // plain content.
                    if (image == null && action == null && str3 == null && valueOf == null && valueOf2 == null && valueOf4 == null) {
                        richTextNode = new RichTextNode.PlainText(fragment);
                    } else {
                        // Each flag is on only for the value 1: bold=1 turns bold on, while bold=0
                        // or bold=2 leaves it off.
                        boolean strikethrough = valueOf4 != null && valueOf4.intValue() == 1;
                        boolean bold = valueOf3 != null && valueOf3.intValue() == 1;
                        boolean z = valueOf2 != null && valueOf2.intValue() == 1;
                        // 1 = top, 2 = bottom, 0 = none
                        int alignment;
                        // The comparison is exact and case-sensitive, so "Top" or "middle" gives
                        // 0.
                        if (vertical != null && vertical.length() != 0) {
                            alignment = Intrinsics.areEqual(vertical, "top") ? 1 : Intrinsics.areEqual(vertical, "bottom") ? 2 : 0;
                        } else {
                            alignment = 0;
                        }
                        richTextNode = new RichTextNode.StyledText(fragment, valueOf, str3, str4, str5, strikethrough, bold, z, alignment, image, action);
                    }
                }
                parsedRichTexts.add(richTextNode);
            }
            // Interleave the plain segments with the parsed tags
            ArrayDeque plainQueue = new ArrayDeque(plainTexts);
            ArrayDeque richQueue = new ArrayDeque(parsedRichTexts);
            ArrayList collector = new ArrayList();
            // Rebuilds source order as plain, tag, plain, and so on, ending with plain. With
            // pieces ["a", "c"] and nodes [B], it takes a, then B and c, and stops with both
            // queues empty. Because there is one more piece than there are nodes, every
            // removeFirst finds an element. addNonEmpty drops empty PlainText, such as the "" left
            // beside a tag at either end of the string.
            RichTextPatterns.addNonEmpty(plainQueue, collector);
            while (!plainQueue.isEmpty()) {
                RichTextPatterns.addNonEmpty(richQueue, collector);
                RichTextPatterns.addNonEmpty(plainQueue, collector);
            }
            // The render receiver is no text of its own, so the builder starts empty.
            Object receiver = null;
            SpannableRenderer renderer = new SpannableRenderer(view, collector, callback);
            CharSequence sequence = (Object) receiver instanceof CharSequence ? (CharSequence) (Object) receiver : null;
            SpannableBuilder spannable = new SpannableBuilder(sequence, null);
            renderer.invoke(spannable);
            SpannableStringBuilder result = spannable.c;
            Spanned prefix = spannable.b;
            // When b is set, it is inserted at position 0 of c before c is shown, the same step
            // SpannableRenderer applies to each nested builder.
            if (prefix != null) {
                result.insert(0, prefix);
            }
            view.setText(result);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
