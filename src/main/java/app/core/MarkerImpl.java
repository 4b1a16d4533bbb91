/*
 * Declares an empty final class implementing jg2, with no members.
 */
package app.core;

public final class MarkerImpl implements jg2 {}
