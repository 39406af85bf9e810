package crypto;

import android.util.Base64;

/**
 * Turns the Base64 text CryptoUtil keeps its IV and class name in back into bytes (standard
 * alphabet, padding optional, line breaks ignored).
 */
final class BytesDecoder {

    private BytesDecoder() {
    }

    static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
