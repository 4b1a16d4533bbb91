/*
 * Serializes an unsigned byte as an inline value that wraps a signed Byte, so formats store a
 * plain byte while the bit pattern is kept.
 */
package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.InlinePrimitiveDescriptor

object UByteSerializer : KSerializer<UByte> {
    override val descriptor: SerialDescriptor = InlinePrimitiveDescriptor("kotlin.UByte",Byte.serializer())
    override fun deserialize(decoder: Decoder): UByte {
        // toUByte reinterprets the bits, so a stored -1 decodes to 255, and serialize turns 255
        // back into -1.
        return decoder.decodeInline(descriptor).decodeByte().toUByte()
    }
    override fun serialize(encoder: Encoder, value: UByte) {
        return encoder.encodeInline(descriptor).encodeByte(value.toByte())
    }
}
