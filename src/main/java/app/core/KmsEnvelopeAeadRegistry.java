/*
 * Holds static registration data for the Tink KMS envelope AEAD key type, built once at class
 * load: a key type descriptor with the format parser, a parser-backed converter to
 * CipherOperation, and the shared key manager.
 */
package app.core;

import keys.KeyParsers;

public final class KmsEnvelopeAeadRegistry {
   public static final KeyTypeDescriptor kmsEnvelopeKeyTemplate;
   public static final PrimitiveConverter kmsEnvelopeKeyTemplateRaw;
   public static final EnvelopeKeyManager kmsEnvelopeKeyManager;

   static {
      ProtoParser result = EnvelopeKeyFormat.parser();
      kmsEnvelopeKeyTemplate = new KeyTypeDescriptor("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", CipherOperation.class, 2, result);
      kmsEnvelopeKeyManager = EnvelopeKeyManager.INSTANCE;
      kmsEnvelopeKeyTemplateRaw = new PrimitiveConverter(EnvelopeKey.class, CipherOperation.class, KeyParsers.ENVELOPE);
   }
}
