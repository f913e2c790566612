/*
 * Decrypts Base64-encoded AES ciphertext into a String. The key is not the passphrase itself but
 * the SHA-256 digest of its UTF-8 bytes, so the sender must derive its key the same way.
 */
package app.callbacks;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Decryptor {
    /**
     * Only the algorithm is named here, so the provider's default mode and padding for AES apply,
     * and the sender must use the same ones.
     */
    public static String CIPHER_ALGORITHM = "AES";
    public static String SECRET_KEY = "YOUR_SECRET_KEY";


    public static String decrypt(String input, String secretKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] key;
        // Hashing always gives 32 bytes, so a passphrase of any length becomes a 256-bit AES key.
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        key = secretKey.getBytes("UTF-8");
        sha.update(key, 0, key.length);
        key = sha.digest();

        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);

        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        // If the decoded length is not a whole number of blocks, doFinal throws
        // IllegalBlockSizeException; a wrong key usually shows up as BadPaddingException.
        byte[] decryptedInput = cipher.doFinal(Base64.decode(input, Base64.DEFAULT));
        // The bytes are read with the platform default charset.
        return new String(decryptedInput);
    }
}
