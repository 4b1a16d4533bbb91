/*
 * An interface with no methods, so implementing it adds only the type.
 */
package app.core;

public interface EmptyMarker {

}
