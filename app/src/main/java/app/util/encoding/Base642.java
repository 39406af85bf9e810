/*
 * Converts between bytes and Base64 text using letters, digits, '+' and '/', with '=' padding. The
 * static block builds encodeTable, which maps each 6-bit value to a character. It also builds
 * decodeTable, which maps each character code below 128 to its value or to -1. encode packs every
 * 3 bytes into 4 characters and pads a final 1 or 2 bytes. decode first strips space, tab, CR and
 * LF and rejects any remaining length that is not a multiple of 4. It checks characters with
 * isValidBase64Char and returns null for any malformed input.
 */
package app.util.encoding;

public final class Base642 {
    /**
     * Indexed by character code. Entries start at -1 and only alphabet characters get a value from
     * 0 to 63, so '=' and every other character stay -1 and fail isValidBase64Char.
     */
    public static final byte[] decodeTable;
    public static final char[] encodeTable;

    static {
        byte[] table = new byte[128];
        decodeTable = table;
        int length = table.length;
        for (int i = 0; i < length; i++) {
            table[i] = -1;
        }
        // Uppercase letters get 0 to 25, lowercase 26 to 51 and digits 52 to 61; for example 'a'
        // becomes 26 and '0' becomes 52.
        for (int c = 90; c >= 65; c--) {
            decodeTable[c] = (byte) (c - 65);
        }
        for (int c = 122; c >= 97; c--) {
            decodeTable[c] = (byte) ((c - 97) + 26);
        }
        for (int c = 57; c >= 48; c--) {
            decodeTable[c] = (byte) ((c - 48) + 52);
        }
        byte[] symbols = decodeTable;
        symbols[43] = 62;
        symbols[47] = 63;
        char[] chars = new char[64];
        encodeTable = chars;
        int letterOffset = 0;
        // encodeTable is the inverse of decodeTable: index i holds the character whose decodeTable
        // entry is i, for example index 26 holds 'a'.
        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (char) (i + 65);
        }
        for (int i = 26; i <= 51; i++) {
            encodeTable[i] = (char) (letterOffset + 97);
            letterOffset++;
        }
        int index = 52;
        int digit = 0;
        // The condition is always true, so this loop writes the ten digits into indices 52 to 61
        // in order.
        if (52 <= 61) {
            while (true) {
                encodeTable[index] = (char) (digit + 48);
                digit++;
                if (index == 61) {
                    break;
                } else {
                    index++;
                }
            }
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }
        // Sizes are worked in bits. Every 24-bit group becomes 4 characters, and a leftover of 8
        // or 16 bits still takes a full padded group of 4. Example: 4 bytes are 32 bits, one group
        // plus 8 bits, giving 8 characters.
        int bitCount = binaryData.length * 8;
        if (bitCount == 0) {
            return "";
        }
        int remainderBits = bitCount % 24;
        int groupCount = bitCount / 24;
        char[] output = new char[remainderBits != 0 ? (groupCount + 1) * 4 : groupCount * 4];
        char[] table = encodeTable;
        int group = 0;
        int dataIndex = 0;
        while (true) {
            if (group >= groupCount) {
                break;
            }
            byte first = binaryData[dataIndex];
            int thirdIndex = dataIndex + 2;
            byte second = binaryData[dataIndex + 1];
            int nextIndex = dataIndex + 3;
            byte third = binaryData[thirdIndex];
            byte secondLow = (byte) (second & 0xf);
            byte firstLow = (byte) (first & 3);
            // Shifts of negative bytes are masked back to unsigned values
            int firstHigh = first >> 2;
            // Example: byte -1 (0xFF) shifts to -1; XOR with 0xc0 clears bits 6 and 7, and the
            // byte cast keeps 0x3F, which is 63, the same as an unsigned shift of 0xFF by 2.
            if ((first & ~0x7f) != 0) {
                firstHigh ^= 0xc0;
            }
            byte firstValue = (byte) firstHigh;
            // A negative byte shifted right by 4 keeps four sign bits in its low byte; XOR with
            // 0xf0 clears them, leaving 0 to 15.
            int secondHigh = second >> 4;
            int secondSign = second & ~0x7f;
            if (secondSign != 0) {
                secondHigh ^= 0xf0;
            }
            byte secondValue = (byte) secondHigh;
            // Shifting by 6 leaves at most two value bits, and XOR with 0xfc clears the six sign
            // bits, leaving 0 to 3.
            int thirdHigh = third >> 6;
            int thirdSign = third & ~0x7f;
            if (thirdSign != 0) {
                thirdHigh ^= 0xfc;
            }
            byte thirdValue = (byte) thirdHigh;
            int outIndex = group * 4;
            output[outIndex] = table[firstValue];
            // The second character joins the first byte's low 2 bits with the second byte's high
            // 4. The third joins the second byte's low 4 bits with the third byte's high 2.
            // Example: "Man" (77, 97, 110) gives 19, 22, 5, 46, which encode to "TWFu".
            output[outIndex + 1] = table[(firstLow << 4) | secondValue];
            output[outIndex + 2] = table[(secondLow << 2) | thirdValue];
            output[outIndex + 3] = table[third & 0x3f];
            dataIndex = nextIndex;
            group++;
        }
        // One leftover byte yields two characters and "==". Example: "M" (77) gives 19 and (77 &
        // 3) << 4 = 16, which encode to "TQ==".
        if (remainderBits == 8) {
            byte first = binaryData[dataIndex];
            byte firstLow = (byte) (first & 3);
            int firstHigh = first >> 2;
            byte firstValue = (byte) ((first & ~0x7f) != 0 ? firstHigh ^ 0xc0 : firstHigh);
            int outIndex = groupCount * 4;
            output[outIndex] = table[firstValue];
            output[outIndex + 1] = table[firstLow << 4];
            output[outIndex + 2] = '=';
            output[outIndex + 3] = '=';
        } else if (remainderBits == 16) {
            byte first = binaryData[dataIndex];
            byte second = binaryData[dataIndex + 1];
            byte secondLow = (byte) (second & 0xf);
            byte firstLow = (byte) (first & 3);
            int firstHigh = first >> 2;
            int secondHigh = second >> 4;
            int secondSign = second & ~0x7f;
            if (secondSign != 0) {
                secondHigh ^= 0xf0;
            }
            byte secondValue = (byte) (secondHigh | (firstLow << 4));
            int outIndex = groupCount * 4;
            output[outIndex] = table[(byte) ((first & ~0x7f) != 0 ? firstHigh ^ 0xc0 : firstHigh)];
            output[outIndex + 1] = table[secondValue];
            output[outIndex + 2] = table[secondLow << 2];
            output[outIndex + 3] = '=';
        }
        return new String(output);
    }

    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        char[] chars = encoded.toCharArray();
        int length = 0;
        if (chars != null) {
            int total = chars.length;
            for (int i = 0; i < total; i++) {
                char c = chars[i];
                boolean isWhitespace = true;
                // Only space, CR, LF and tab are dropped; isWhitespace starts true, and LF keeps
                // it true by passing both tests untouched. Kept characters are compacted to the
                // front of the array.
                if ((c == ' ') || (c == '\r')) {
                    isWhitespace = true;
                } else {
                    if (!(c == '\n')) {
                        isWhitespace = c == '\t' ? true : false;
                    }
                }
                if (!isWhitespace) {
                    chars[length] = c;
                    length++;
                }
            }
        }
        // Example: "TQ=" keeps 3 characters and returns null, while "" keeps 0 and returns an
        // empty array.
        if (length % 4 != 0) {
            return null;
        }
        int quadCount = length / 4;
        if (quadCount == 0) {
            return new byte[0];
        }
        // Sized for full quads; when the last quad is padded, the bytes are copied into a shorter
        // array below.
        byte[] decoded = new byte[quadCount * 3];
        int outIndex = 0;
        int charIndex = 0;
        int group;
        // Every quad but the last must be four alphabet characters, so a '=' anywhere earlier
        // makes the method return null.
        for (group = 0; group < quadCount - 1; group++) {
            int secondIndex = charIndex + 1;
            char first = chars[charIndex];
            if (!Base642.isValidBase64Char(first)) {
                return null;
            }
            int thirdIndex = secondIndex + 1;
            char second = chars[secondIndex];
            if (!Base642.isValidBase64Char(second)) {
                return null;
            }
            int fourthIndex = thirdIndex + 1;
            char third = chars[thirdIndex];
            if (!Base642.isValidBase64Char(third)) {
                return null;
            }
            charIndex = fourthIndex + 1;
            char fourth = chars[fourthIndex];
            if (!Base642.isValidBase64Char(fourth)) {
                return null;
            }
            byte[] table = decodeTable;
            byte firstValue = table[first];
            byte secondValue = table[second];
            byte thirdValue = table[third];
            byte fourthValue = table[fourth];
            int nextOut = outIndex + 1;
            // This reverses encode's packing: values 19, 22, 5, 46 give bytes 77, 97, 110. Decoded
            // values are 0 to 63, so the shifts never see a negative value.
            decoded[outIndex] = (byte) ((firstValue << 2) | (secondValue >> 4));
            decoded[nextOut] = (byte) (((secondValue & 0xf) << 4) | ((thirdValue >> 2) & 0xf));
            decoded[nextOut + 1] = (byte) ((thirdValue << 6) | fourthValue);
            outIndex = nextOut + 2;
        }
        byte[] result = decoded;
        // After the loop, group equals quadCount - 1 and outIndex is group * 3, the output
        // position of the last quad.
        int secondIndex = charIndex + 1;
        char first = chars[charIndex];
        if (Base642.isValidBase64Char(first)) {
            int thirdIndex = secondIndex + 1;
            char second = chars[secondIndex];
            if (Base642.isValidBase64Char(second)) {
                int fourthIndex = thirdIndex + 1;
                char third = chars[thirdIndex];
                char fourth = chars[fourthIndex];
                // With no padding, the last quad decodes like the others and the full-size array
                // is returned.
                if (Base642.isValidBase64Char(third) && Base642.isValidBase64Char(fourth)) {
                    byte[] table = decodeTable;
                    byte firstValue = table[first];
                    byte secondValue = table[second];
                    byte thirdValue = table[third];
                    byte fourthValue = table[fourth];
                    int nextOut = outIndex + 1;
                    decoded[outIndex] = (byte) ((firstValue << 2) | (secondValue >> 4));
                    decoded[nextOut] = (byte) (((secondValue & 0xf) << 4) | ((thirdValue >> 2) & 0xf));
                    decoded[nextOut + 1] = (byte) ((thirdValue << 6) | fourthValue);
                    return result;
                } else if ((third == '=') && (fourth == '=')) {
                    // One padded byte: the unused bits must be zero
                    if ((decodeTable[second] & 15) != 0) {
                        return null;
                    }
                    // Example: "TQ==" passes since 'Q' is 16 and 16 & 15 is 0, and yields the
                    // single byte (19 << 2) | 1 = 77; "TR==" fails because 17 & 15 is 1.
                    byte[] shorter = new byte[(group * 3) + 1];
                    System.arraycopy(result, 0, shorter, 0, group * 3);
                    shorter[outIndex] = (byte) ((decodeTable[first] << 2) | (decodeTable[second] >> 4));
                    return shorter;
                } else if ((third != '=') && (fourth == '=')) {
                    // This branch is taken whenever fourth is '=', so third still needs its own
                    // validity check here.
                    if (!Base642.isValidBase64Char(third)) {
                        return null;
                    }
                    byte[] table = decodeTable;
                    byte thirdValue = table[third];
                    // Two padded bytes: the unused bits must be zero
                    if ((thirdValue & 3) != 0) {
                        return null;
                    }
                    // Example: "TWE=" has 'E' = 4 and 4 & 3 is 0, giving bytes 77 and ((22 & 15)
                    // << 4) | (4 >> 2) = 97.
                    byte[] shorter = new byte[(group * 3) + 2];
                    System.arraycopy(result, 0, shorter, 0, group * 3);
                    shorter[outIndex] = (byte) ((table[first] << 2) | (table[second] >> 4));
                    shorter[outIndex + 1] = (byte) (((table[second] & 15) << 4) | ((thirdValue >> 2) & 15));
                    return shorter;
                } else {
                    // Any other mix, such as '=' in third place followed by a letter, is rejected.
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public static boolean isValidBase64Char(char c) {
        byte[] table = decodeTable;
        // The bound is checked before indexing, so characters of 128 and above are rejected
        // instead of reading past the 128-entry table.
        return c < table.length && table[c] != -1;
    }
}
