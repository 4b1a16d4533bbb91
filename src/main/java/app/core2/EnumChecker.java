/*
 * Decides whether an integer is an accepted code of some enumeration.
 */
package app.core2;

public interface EnumChecker {
    boolean isValidEnum(int value);
}
