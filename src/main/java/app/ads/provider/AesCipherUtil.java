package app.ads.provider;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import app.text.decode.StringDecoder;

public class AesCipherUtil {

    public static String cipherKeyText = StringDecoder.decryptString209();

    public static byte[] encrypt(byte[] input, byte[] key,
                                 byte[] iv) {
        try {
            StringDecoder instance = StringDecoder.instance;
            Cipher cipher = Cipher.getInstance(instance.getTransformation());
            SecretKeySpec keySpec = new SecretKeySpec(key,
                    instance.getAlgorithm());
            AlgorithmParameters params = AlgorithmParameters.getInstance(instance.getAlgorithm());
            params.init(new IvParameterSpec(iv));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, params);
            byte[] bytes = cipher.doFinal(input);
            return bytes;
        } catch (Throwable e) {
            throw rethrow(e);
        }

    }

    public static byte[] decrypt(byte[] input, byte[] key,
                                 byte[] iv) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            InvalidParameterSpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        StringDecoder instance = StringDecoder.instance;
        Cipher cipher = Cipher.getInstance(instance.getTransformation());
        SecretKeySpec keySpec = new SecretKeySpec(key,
                instance.getAlgorithm());
        AlgorithmParameters params = AlgorithmParameters.getInstance(instance.getAlgorithm());
        params.init(new IvParameterSpec(iv));
        cipher.init(Cipher.DECRYPT_MODE, keySpec, params);// 初始化
        byte[] bytes = cipher.doFinal(input);
        return bytes;
    }

    public static String decryptBase64(String input) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            InvalidParameterSpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        byte[] decryptThis = Base64.decode(input, Base64.DEFAULT);
        byte[] keyBytes = cipherKeyText.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = AesCipherUtil.decrypt(decryptThis, keyBytes, keyBytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            Security.addProvider(new BouncyCastleProvider());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
