/*
 * Produces DefaultPrimitive instances from key bytes; the constructor hands the bytes to the base
 * factory, which may reject them with GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class PrimitiveFactory extends BasePrimitiveFactory {
   public PrimitiveFactory(byte[] bytes) throws GeneralSecurityException {
      super(bytes);
   }

   @Override
   public final Primitive createPrimitive(byte[] bytes, int i) throws InvalidKeyException {
      return new DefaultPrimitive(bytes, i);
   }
}
