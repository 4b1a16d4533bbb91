/*
 * Turns the primitive writes a format supplies into CompositeEncoder element writes, so one object
 * acts as both the Encoder and the writer of structure contents. Subclasses provide encodeElement
 * and all value, inline and serializable writes. The element functions and encodeNotNullMark are
 * final, which keeps the position-then-value order fixed for every format. Collections open
 * through beginStructure, so a format receives lists and objects through the same entry point.
 */
package serial.format

import app.serial.GeneratedDescriptor
import serial.core.SerializationStrategy
import serial.descriptors.SerialDescriptor

/**
 * Base class for [Encoder] implementations.
 * Every element function first passes the element's position to [encodeElement]
 * and then writes the value with the matching encode function.
 */
abstract class AbstractEncoder : Encoder, CompositeEncoder {

    /** Called before each element is written, with the element's descriptor and index. */
    abstract fun encodeElement(descriptor: SerialDescriptor, index: Int)

    /**
     * Writes nothing for a present nullable value; only the absent case produces output, through
     * encodeNull in the nullable element writer.
     */
    final override fun encodeNotNullMark() {}

    final override fun beginCollection(descriptor: SerialDescriptor): CompositeEncoder = beginStructure(descriptor)

    final override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    final override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    final override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    final override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    final override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    final override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    final override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    final override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    final override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    /**
     * Unlike the other element writers, this one can be overridden. A nullable serializer gets the
     * value, null included, and handles it itself. A non-null serializer given null leads to
     * encodeNull instead. For example, a null field under a String serializer writes its position
     * and then encodeNull.
     */
    override fun <T> encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T?>, value: T?) {
        encodeElement(descriptor, index)
        if (serializer.descriptor.isNullable || value != null) encodeSerializableValue(serializer, value) else encodeNull()
    }

    /**
     * No null check is made here; the value is passed to the serializer as it is, after its
     * position.
     */
    final override fun <T> encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    /**
     * Every serializable element write ends here, so each format decides how nested values are
     * laid out.
     */
    abstract override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)

    abstract override fun encodeString(value: String)

    abstract override fun encodeDouble(value: Double)

    abstract override fun encodeShort(value: Short)

    abstract override fun encodeByte(value: Byte)

    abstract override fun encodeBoolean(value: Boolean)

    abstract override fun encodeInt(value: Int)

    abstract override fun encodeFloat(value: Float)

    abstract override fun encodeLong(value: Long)

    abstract override fun encodeChar(value: Char)


    abstract override fun encodeInline(inlineDescriptor: SerialDescriptor): Encoder

    /**
     * The position is written before the nested encoder is created. The descriptor must be a
     * GeneratedDescriptor, or the cast throws ClassCastException.
     */
    final override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        encodeElement(descriptor, index)
        return encodeInline((descriptor as GeneratedDescriptor).getElementDescriptor(index))
    }
}
