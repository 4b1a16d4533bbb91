/*
 * Accepts a value when EnumCodes.forNumber maps it to a nonzero result, through one shared
 * instance.
 */
package app.core2;

import codes.EnumCodes;

public final class EnumVerifier implements EnumChecker {
    public static final EnumVerifier instance = new EnumVerifier();

    @Override
    public final boolean isValidEnum(int value) {
        return EnumCodes.forNumber(value) != 0;
    }
}
