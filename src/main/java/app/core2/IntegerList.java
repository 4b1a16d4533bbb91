/*
 * Marker type that fixes ProtoList's element type to Integer and adds no members.
 */
package app.core2;

public interface IntegerList extends ProtoList<Integer> {
}
