package app.core;

import app.rtb.Primitive;

import java.security.GeneralSecurityException;

/**
 * Factory turning a key specification into a primitive; callers must handle the checked failure.
 */
public interface KeyFactory {
    /**
     * Creates an instance from the given key.
     *
     * @throws GeneralSecurityException if the instance cannot be created.
     */
    Primitive create(KeySpec spec) throws GeneralSecurityException;
}
