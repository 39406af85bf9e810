/*
 * Low-level okio Buffer helpers: a lowercase hex digit table, a line reader that strips a
 * terminator (and a byte 13 before it), and a selector. The selector walks an Options trie across
 * the buffer's segment ring, without consuming bytes, to find which option the buffered data
 * starts with.
 */
package app.buffer;

import java.io.EOFException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okio.Buffer;
import okio.Options;
import okio.Segment;

public final class BufferUtils {
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Intrinsics.e(bytes, "this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }

    /**
     * newline must be the index of the terminator byte. When the byte before it is 13, that byte
     * is dropped too: for bytes 'a', 'b', 13, terminator and newline 3, it reads "ab" and skips 2;
     * otherwise it reads newline bytes and skips 1.
     */
    public static final String readLine(Buffer buffer, long newline) throws EOFException {
        String line;
        Intrinsics.f(buffer, "<this>");
        if (newline > 0 && buffer.getByte(newline - 1) == 13) {
            line = buffer.readUtf8(newline - 1);
            buffer.skip(2L);
        } else {
            line = buffer.readUtf8(newline);
            buffer.skip(1L);
        }
        return line;
    }

    // Walks the options trie over the buffered bytes and returns the index of the matched option.
    public static final int select(Buffer buffer, Options options, boolean selectTruncated) {
        Intrinsics.f(buffer, "<this>");
        Intrinsics.f(options, "options");
        Segment head = buffer.head;
        if (head == null) {
            // An empty buffer matches nothing: the result is -2 when selectTruncated is set, else
            // -1.
            return selectTruncated ? -2 : -1;
        }
        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        Segment segment = head;
        int prefixIndex = -1;
        int triePos = 0;

        navigateTrie:
        while (true) {
            int[] trie = options.trie;
            // Each node begins with its scan-or-select word and the option index to fall back on
            // if matching stops there (-1 when none).
            int scanOrSelect = trie[triePos++];
            int possiblePrefixIndex = trie[triePos++];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // segment becomes null once every buffered byte is used, and the prefix index just
            // read then decides the result at the end.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Negative values mean a run of bytes that must all match
                int trieLimit = triePos + scanOrSelect * -1;
                while (true) {
                    nextPos = pos + 1;
                    int currentByte = data[pos] & 0xff;
                    if (currentByte != trie[triePos++]) {
                        return prefixIndex;
                    }
                    boolean isLastByte = triePos == trieLimit;
                    if (nextPos == limit) {
                        Intrinsics.c(segment);
                        segment = segment.next;
                        Intrinsics.c(segment);
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        // Returning to head means the ring is exhausted. A scan cut short ends in
                        // the truncated result, while a scan finished exactly here stops at the
                        // next node.
                        if (segment == head) {
                            if (!isLastByte) {
                                break navigateTrie;
                            }
                            segment = null;
                        }
                    }
                    if (isLastByte) {
                        nextStep = trie[triePos];
                        break;
                    }
                    pos = nextPos;
                }
            } else {
                // Non-negative values are the number of single-byte choices
                nextPos = pos + 1;
                int currentByte = data[pos] & 0xff;
                int selectLimit = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectLimit) {
                        return prefixIndex;
                    }
                    if (currentByte == trie[triePos]) {
                        // A select of n choices lists n bytes and then n next-step words, so a
                        // match at offset k reads its step n words later.
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            Intrinsics.c(segment);
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative step is a matched option index; a negative one is the negated trie
            // offset of the next node.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // Input ran out before a decision: -2 when truncated matches were requested, else the last
        // prefix index recorded.
        return selectTruncated ? -2 : prefixIndex;
    }
}
