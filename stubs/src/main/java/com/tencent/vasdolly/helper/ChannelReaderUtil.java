// Stand-in for VasDolly's ChannelReaderUtil (com.tencent.vasdolly:helper, not served here). Reads
// the channel that VasDolly writes into the installed APK: the V2 signing-block entry 0x881155ff,
// else the V1 zip-comment form (channel, 2-byte length, magic "ltlovezh"). Null when there is none.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class ChannelReaderUtil {
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;
    private static final String V1_MAGIC = "ltlovezh";

    private ChannelReaderUtil() {
    }

    /**
     * Each call reopens and rescans the APK and keeps nothing between calls, unlike VasDolly's
     * helper, which holds the channel it has read in a static cache and returns that on later
     * calls.
     */
    public static String getChannel(Context context) {
        if (context == null || context.getApplicationInfo() == null) {
            return null;
        }
        String path = context.getApplicationInfo().sourceDir;
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(path, "r")) {
            String channel = readV2(apk);
            return channel != null ? channel : readV1(apk);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static long findEocd(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        long min = Math.max(0, length - 22 - 0xffff);
        for (long pos = length - 22; pos >= min; pos--) {
            apk.seek(pos);
            if (Integer.reverseBytes(apk.readInt()) == 0x06054b50) {
                return pos;
            }
        }
        return -1;
    }

    private static String readV2(RandomAccessFile apk) throws IOException {
        long eocd = findEocd(apk);
        if (eocd < 0) {
            return null;
        }
        apk.seek(eocd + 16);
        long cdOffset = Integer.reverseBytes(apk.readInt()) & 0xffffffffL;
        if (cdOffset < 32) {
            return null;
        }
        byte[] magic = new byte[16];
        apk.seek(cdOffset - 16);
        apk.readFully(magic);
        if (!"APK Sig Block 42".equals(new String(magic, StandardCharsets.US_ASCII))) {
            return null;
        }
        apk.seek(cdOffset - 24);
        long blockSize = Long.reverseBytes(apk.readLong());
        long pos = cdOffset - blockSize - 8 + 8;
        long end = cdOffset - 24;
        while (pos + 12 <= end) {
            apk.seek(pos);
            long pairLength = Long.reverseBytes(apk.readLong());
            int id = Integer.reverseBytes(apk.readInt());
            if (pairLength < 4 || pos + 8 + pairLength > end) {
                return null;
            }
            if (id == CHANNEL_BLOCK_ID) {
                byte[] value = new byte[(int) (pairLength - 4)];
                apk.readFully(value);
                return new String(value, StandardCharsets.UTF_8);
            }
            pos += 8 + pairLength;
        }
        return null;
    }

    private static String readV1(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        if (length < 10) {
            return null;
        }
        byte[] magic = new byte[8];
        apk.seek(length - 8);
        apk.readFully(magic);
        if (!V1_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))) {
            return null;
        }
        apk.seek(length - 10);
        int channelLength = Short.reverseBytes(apk.readShort()) & 0xffff;
        if (channelLength == 0 || length - 10 - channelLength < 0) {
            return null;
        }
        byte[] channel = new byte[channelLength];
        apk.seek(length - 10 - channelLength);
        apk.readFully(channel);
        return new String(channel, StandardCharsets.UTF_8);
    }
}
