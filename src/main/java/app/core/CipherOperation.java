/*
 * One cipher step: transforms input bytes using a parameter, possibly failing with
 * GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface CipherOperation
{
	byte[] process(final byte[] input, final byte[] parameter)
	throws GeneralSecurityException;


}
