/*
 * Builds two lookup tables whose lengths match the value counts returned by EnumValues.values(5)
 * and EnumValues.values(7). Each table maps position i to i: positions 1–4 in typeMap and 1–6 in
 * statusMap. Position 0, and any position past the last one set, stays 0. Every assignment sits in
 * its own try block, so a NoSuchFieldError skips only that single entry and the rest still fill
 * in.
 */
package analytics;

import enums.EnumValues;

public final class EnumIndexMap {
    public static final int[] typeMap = new int[EnumValues.values(5).length];
    public static final int[] statusMap;
    static {
        try {
            typeMap[1] = 1;
        } catch (NoSuchFieldError e1) {
        }
        try {
            typeMap[2] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            typeMap[3] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            typeMap[4] = 4;
        } catch (NoSuchFieldError e4) {
        }
        statusMap = new int[EnumValues.values(7).length];
        try {
            statusMap[1] = 1;
        } catch (NoSuchFieldError e5) {
        }
        try {
            statusMap[2] = 2;
        } catch (NoSuchFieldError e6) {
        }
        try {
            statusMap[3] = 3;
        } catch (NoSuchFieldError e7) {
        }
        try {
            statusMap[4] = 4;
        } catch (NoSuchFieldError e8) {
        }
        try {
            statusMap[5] = 5;
        } catch (NoSuchFieldError e9) {
        }
        try {
            statusMap[6] = 6;
        } catch (NoSuchFieldError e10) {
        }
    }
}
