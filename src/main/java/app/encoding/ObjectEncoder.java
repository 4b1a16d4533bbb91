/*
 * Encoder specialised to write an object's fields into an ObjectEncoderContext.
 */
package app.encoding;

public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}
