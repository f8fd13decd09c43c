/*
 * Decrypts Base64 text with RSA/ECB/PKCS1Padding, using a private key built from an embedded
 * PKCS#8 Base64 string. The ciphertext is decrypted in 128-byte blocks, and the joined output is
 * read as UTF-8. Any failure is logged, and the method returns null.
 */
package tai.mengzhu.circle.pond;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaDecryptor {
    public static final String TAG = RsaDecryptor.class.getSimpleName() + " --> ";
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    //私钥第二位字符
    private static char marker='I';


    public static byte[] decodeBase64(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }

    //私钥解密
    public static String decryptRsa(Context context, String data) {
        try {
            //Base64解码
            byte[] encrypt = decodeBase64(data);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            String p = "RSA_PRIVATE_KEY_PLACEHOLDER";
            StringBuilder sb=new StringBuilder(p);
            // Before the key text is decoded, its character at index 1 is replaced with marker.
            sb.setCharAt(1,marker);
            // loadPrivateKey logs its own failure and returns null, in which case this method ends
            // up returning null from its catch.
            PrivateKey privateKey = loadPrivateKey(sb.toString());
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            //分段大小
            int maxEncryptSize = 128;
            //最大解密密文大小
            int maxDecryptSize = maxEncryptSize;
            //存放解密后的数据
            byte[] resultDatas = null;
            //解密后的内容
            byte[] cache = null;
            //偏移量
            int offSet = 0;
            //分段计数
            int i = 0;
            //分段复制
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            // Each pass decrypts one block: 128 bytes while more than 128 remain, otherwise the
            // rest. A 256-byte input is decrypted at offsets 0 and 128. doFinal resets the cipher
            // after each block, so the same instance serves every block. offSet is recomputed from
            // the block counter each pass.
            while ((encrypt.length - offSet) > 0) {
                if ((encrypt.length - offSet) > maxEncryptSize) {
                    cache = cipher.doFinal(encrypt, offSet, maxDecryptSize);
                } else {
                    cache = cipher.doFinal(encrypt, offSet, encrypt.length - offSet);
                }
                bout.write(cache, 0, cache.length);
                i++;
                offSet = i * maxEncryptSize;
            }
            resultDatas = bout.toByteArray();
            bout.close();
            return new String(resultDatas, CHARSET);
        } catch (Exception e) {
            logError(e);
        }
        return null;
    }

    public static PrivateKey loadPrivateKey(String key) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // The key string is Base64-decoded and parsed as PKCS#8. A parse or decode error is
            // logged, and the method returns null.
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(decodeBase64(key));
            return keyFactory.generatePrivate(pkcs8EncodedKeySpec);
        } catch (Exception e) {
            logError(e);
        }

        return null;
    }

    private static void logError(Exception e) {
        e.printStackTrace();
        Log.e(TAG, TAG + e);
    }
}
