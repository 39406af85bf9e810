/*
 * Encrypts a string to an uppercase hex string and decrypts it back. The key is derived from a
 * password and salt, then used with AES in CBC mode with PKCS5 padding. encryptToHex gets a fresh
 * 16-byte salt from createKeySpec and an IV from createIv, and writes the salt followed by the
 * cipher text. decryptFromHex parses the hex, reads the salt back from the first 16 bytes and
 * rebuilds the same key and IV. Both methods catch every exception and return null in that case.
 * The class is also a Function that narrows a Number to an Integer.
 */
package crypto;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.solver.StringBuilderUtil;
import kotlinx.coroutines.internal.Symbol;

public final class CryptoUtil
        implements androidx.arch.core.util.Function {
    /**
     * Two public marker constants; each is its own object and its string serves only as a label.
     */
    public static final Symbol noDecision = new Symbol("NO_DECISION");
    public static final Symbol retryAtomic = new Symbol("RETRY_ATOMIC");

    /**
     * Takes every fourth character of the source string, at indices 0, 4 up to 56, so 15
     * characters, appending each through StringBuilderUtil.from.
     */
    public static String buildKeyString() {

        String keyStr = "";
        for (int i = 0; i < 58; i = i + 4) {
            char charAt = "".charAt(i);
            keyStr = StringBuilderUtil.from(keyStr).append(charAt).toString();
        }
        return keyStr;
    }

    /**
     * Takes the characters at even indices 0 to 46, 24 in all, and decodes them with BytesDecoder.
     * Any failure is printed and yields null, which makes IvParameterSpec throw in the callers so
     * they return null. Both directions call this method, so a round trip needs it to give the
     * same bytes each time.
     */
    public static byte[] createIv() {
        byte[] result = null;
        try {

            StringBuilder sb = new StringBuilder();

            String ivStr = "";
            for (int i = 0; i < 48; i+=2) {
                sb.append(ivStr.charAt(i));
            }
            result = BytesDecoder.decode(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    // Builds the key spec with a fresh 16-byte salt from a random generator class resolved at runtime.
    public static PBEKeySpec createKeySpec(String keyString) throws UnsupportedEncodingException, ClassNotFoundException,
            IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        String instStr = new String(BytesDecoder.decode(""));
        Class<?> cls = Class.forName(instStr);

        Object obj = cls.newInstance();

        Class<?> fdsf = Byte.TYPE;
        Class<?> Bb = Array.newInstance(fdsf, 0).getClass();
        Method method = cls.getMethod("nextBytes", new Class[]{Bb});


        byte[] bArr = new byte[16];
        method.setAccessible(true);
        method.invoke(obj, new Object[]{bArr});

        // Iteration count 10 and key length 128 bits must match the spec rebuilt in
        // decryptFromHex, or the two sides derive different keys.
        return new PBEKeySpec(keyString.toCharArray(), bArr, 10, 128);
    }

    public static String decryptFromHex(String keyString, String encryptText) {

        String decryptText = null;

        try {
            PBEKeySpec keySpec = createKeySpec(keyString);
            // Each byte takes two hex digits, and an odd trailing digit is ignored. For "0AFF",
            // keyLen is 2 and the bytes are 10 and -1, since 255 narrows to -1. A non-hex digit
            // throws, so the method returns null.
            int keyLen = encryptText.length() / 2;

            byte[] byteArray = new byte[keyLen];
            for (int i = 0; i < keyLen; i++) {
                int j = i + 1;
                byteArray[i] = Integer.valueOf(encryptText.substring(i * 2, j * 2), 16).byteValue();
            }
            byte[] iv = createIv();
            byte[] plainBytes = null;
            // The first 16 bytes hold the salt, the rest is the cipher text.
            if (keyLen > 16) {
                // Only the password of keySpec is reused; its random salt is replaced by the salt
                // read from the input.
                char[] password = keySpec.getPassword();
                byte[] salt = Arrays.copyOf(byteArray, 16);
                PBEKeySpec pbeKeySpec = new PBEKeySpec(password, salt, 10, 128);
                SecretKey generateSecret = SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec);
                byte[] encoded = generateSecret.getEncoded();
                SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // Mode 2 is Cipher.DECRYPT_MODE.
                cipher.init(2, secretKeySpec, new IvParameterSpec(iv));
                plainBytes = cipher.doFinal(byteArray, 16, keyLen - 16);
            }


            if (plainBytes != null) {

                // Uses the platform default charset, matching the getBytes call in encryptToHex.
                decryptText = new String(plainBytes);
                boolean isUTF8code = true;

                // Control characters and DEL mean the key was wrong.
                for (byte b : decryptText.getBytes()) {
                    // Java bytes are signed, so this rejects only the values 0 to 31 and 127.
                    // Bytes of non-ASCII characters are negative and pass.
                    if ((b >= 0x00 && b <= 0x1F) || (b >= 0x7F)) {
                        isUTF8code = false;
                        break;
                    }
                }

                if (!isUTF8code)
                    decryptText = null;
            }

        } catch (Exception e) {

        }

        return decryptText;
    }

    public static String encryptToHex(String keyString, String originText) {

        String encryptText = null;

        try {

            PBEKeySpec keySpec = createKeySpec(keyString);
            byte[] bytes = originText.getBytes();
            byte[] iv = createIv();

            byte[] word0 = null;
            SecretKey generateSecret = SecretKeyFactory.getInstance("").generateSecret(keySpec);
            byte[] encoded = generateSecret.getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, secretKeySpec, new IvParameterSpec(iv));
            byte[] salt = keySpec.getSalt();
            // Output is the salt followed by the cipher text.
            ByteBuffer allocate = ByteBuffer.allocate(salt.length + cipher.getOutputSize(bytes.length));
            allocate.put(salt);
            cipher.doFinal(ByteBuffer.wrap(bytes), allocate);
            word0 = allocate.array();


            if (word0 == null) {
                encryptText = "";
            } else {
                final char[] hexArray = "0123456789ABCDEF".toCharArray();
                StringBuffer stringBuffer = new StringBuffer(word0.length * 2);
                for (int i = 0; i < word0.length; i++) {
                    byte b2 = word0[i];
                    // The mask drops sign extension. For byte -1, b2 >> 4 is -1 and & 15 gives 15,
                    // so both digits are F.
                    stringBuffer.append(hexArray[(b2 >> 4) & 15]);
                    stringBuffer.append(hexArray[b2 & 15]);
                }
                encryptText = stringBuffer.toString();
            }

        } catch (Exception exception) {

        }

        return encryptText;
    }

    @Override
    public Object apply(Object obj) {
        // Narrows through long, so 4294967297L becomes 1. A null or non-Number argument throws.
        return Integer.valueOf((int) ((Number) obj).longValue());
    }
}
