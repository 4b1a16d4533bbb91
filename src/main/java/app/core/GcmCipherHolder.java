/*
 * Gives each thread its own AES/GCM/NoPadding Cipher, created on that thread's first get(). A
 * failed lookup becomes an IllegalStateException at that get().
 */
package app.core;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class GcmCipherHolder extends ThreadLocal {
    @Override
    public final Object initialValue() {
        try {
            return (Cipher) CryptoEngines.CIPHER.get("AES/GCM/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
