/*
 * Base decoder that serves as both the Decoder and its CompositeDecoder, since structure and
 * inline calls hand back this same object. Subclasses supply the four integer reads and, for every
 * other primitive, a single decodeValue. The float, double, boolean, char, string and enum reads
 * cast whatever decodeValue returns, so a value of the wrong type fails with ClassCastException.
 * Without an override, decodeValue throws SerializationException. Primitive and serializable
 * element reads ignore the descriptor and index and simply read the next value.
 */
package serial.format

import app.serial.GeneratedDescriptor
import serial.core.DeserializationStrategy
import serial.core.SerializationException
import serial.descriptors.SerialDescriptor

abstract class AbstractDecoder : Decoder, CompositeDecoder {

    open fun decodeValue(): Any =
        throw SerializationException("${this::class} can't retrieve untyped values")

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long

    override fun decodeFloat(): Float = decodeValue() as Float

    override fun decodeDouble(): Double = decodeValue() as Double

    override fun decodeBoolean(): Boolean = decodeValue() as Boolean

    override fun decodeChar(): Char = decodeValue() as Char

    override fun decodeString(): String = decodeValue() as String

    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = decodeValue() as Int

    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun endStructure(descriptor: SerialDescriptor) = Unit

    final override fun decodeSequentially(): Boolean = false

    /**
     * By default every value counts as present: the mark answers true, and decodeNull returns null
     * without reading any input.
     */
    override fun decodeNotNullMark(): Boolean = true

    override fun decodeNull(): Nothing? = null

    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        return deserializer.deserialize(this)
    }

    final override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

    final override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()

    final override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()

    final override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()

    final override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

    final override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()

    final override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()

    final override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()

    final override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    /**
     * The element's own descriptor is found through GeneratedDescriptor, so any other
     * SerialDescriptor implementation fails the cast with ClassCastException.
     */
    final override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline((descriptor as GeneratedDescriptor).getElementDescriptor(index))


    /**
     * previousValue is dropped, so decoding an element again replaces the earlier value rather
     * than merging into it.
     */
    override fun <T> decodeSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?): T {
        return decodeSerializableValue(deserializer)
    }


    final override fun <T> decodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T?>, previousValue: T?): T? {
        // A nullable deserializer always gets the value, null handling included. Otherwise
        // decodeNotNullMark decides, and with its default of true the value is decoded, so
        // decodeNull is reached only when a subclass returns false. For example, a non-nullable
        // deserializer with a false mark yields null.
        return if (deserializer.descriptor.isNullable || decodeNotNullMark()) decodeSerializableValue(deserializer) else decodeNull()
    }
}
