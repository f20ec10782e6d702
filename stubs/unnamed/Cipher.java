// Stand-in for Tozny's AesCbcWithIntegrity on javax.crypto: createKey = keys("base64 AES key :
// base64 HMAC key"), Input = CipherTextIvMac("base64 iv : base64 mac : base64 ciphertext"),
// decrypt = decryptString (AES/CBC/PKCS5Padding, HmacSHA256 over iv + ciphertext, checked first).
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Cipher {

    public static final class Key {
        final SecretKeySpec confidentialityKey;
        final SecretKeySpec integrityKey;

        Key(SecretKeySpec confidentialityKey, SecretKeySpec integrityKey) {
            this.confidentialityKey = confidentialityKey;
            this.integrityKey = integrityKey;
        }
    }

    public static final class Input {
        final byte[] iv;
        final byte[] mac;
        final byte[] cipherText;

        public Input(String base64IvMacCipherText) {
            String[] parts = base64IvMacCipherText.split(":");
            if (parts.length != 3) {
                throw new IllegalArgumentException("Cannot parse iv:mac:ciphertext");
            }
            iv = Base64.getMimeDecoder().decode(parts[0]);
            mac = Base64.getMimeDecoder().decode(parts[1]);
            cipherText = Base64.getMimeDecoder().decode(parts[2]);
        }
    }

    public static Key createKey(String keys) throws InvalidKeyException {
        String[] parts = keys.split(":");
        if (parts.length != 2) {
            throw new InvalidKeyException("Cannot parse aesKey:hmacKey");
        }
        return new Key(new SecretKeySpec(Base64.getMimeDecoder().decode(parts[0]), "AES"),
                new SecretKeySpec(Base64.getMimeDecoder().decode(parts[1]), "HmacSHA256"));
    }

    public static String decrypt(Input input, Key key) throws GeneralSecurityException, UnsupportedEncodingException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(key.integrityKey);
        mac.update(input.iv);
        mac.update(input.cipherText);
        if (!MessageDigest.isEqual(mac.doFinal(), input.mac)) {
            throw new GeneralSecurityException("MAC stored in civ does not match computed MAC.");
        }
        javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(javax.crypto.Cipher.DECRYPT_MODE, key.confidentialityKey, new IvParameterSpec(input.iv));
        return new String(aes.doFinal(input.cipherText), "UTF-8");
    }
}
