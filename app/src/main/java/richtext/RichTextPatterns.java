/*
 * Holds the two regexes that RichText parses with and the queue helper it uses to interleave
 * nodes.
 */
package richtext;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.collections.ArrayDeque;

public final class RichTextPatterns {

    public static final Regex ATTR_PATTERN;

    public static final Regex TAG_PATTERN;

    private static final String attrPattern = "(color|color1|color2|img-url|img-system|img-name|width|height|radius|font-size|bold|underline|strikethrough|url|tap|rect|vertical)=([^,\\s]+)";

    private static final String tagPattern = "<r(.*?)>(.*?)<\\/r>";

    static {
        // Flag 32 is Pattern.DOTALL, so a tag's attributes and content may span line breaks; the
        // lazy groups end each tag at its first closing </r>.
        Pattern pattern = Pattern.compile(tagPattern, 32);
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern, ensureUnicodeCase(option.value))");
        TAG_PATTERN = new Regex(pattern);
        ATTR_PATTERN = new Regex(attrPattern);
    }

    /**
     * Removes the head of queue, which must be non-empty, and keeps it unless it is an empty
     * PlainText.
     */
    public static void addNonEmpty(ArrayDeque queue, ArrayList collector) {
        RichTextNode richTextNode = (RichTextNode) queue.removeFirst();
        if ((richTextNode instanceof RichTextNode.PlainText) && ((RichTextNode.PlainText) richTextNode).text.length() == 0) {
            return;
        }
        collector.add(richTextNode);
    }
}
