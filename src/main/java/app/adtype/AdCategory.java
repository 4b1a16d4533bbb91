/*
 * Lists three ad categories: mobile app install, custom, and other.
 */
package app.adtype;

public enum AdCategory {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER
}
