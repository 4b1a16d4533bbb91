/*
 * Holds a like as three optional strings and converts it with a hand-written kotlinx serializer
 * that maps id to the wire name "_id" and objectId to "object", while user keeps its own name.
 * Decoding collects the fields into locals in any order and builds the Like once the decoder
 * reports DECODE_DONE. Encoding skips each null field unless the format asks for defaults to be
 * encoded.
 */
package app.data.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = Like.LikeSerializer::class)
data class Like(
    val id: String? = null,
    val objectId: String? = null,
    val user: String? = null,
) {

    @Suppress("NestedBlockDepth")
    object LikeSerializer : KSerializer<Like> {
        override fun deserialize(decoder: Decoder): Like = decoder.decodeStructure(descriptor) {
            // Each local starts as null, so a key missing from the input leaves that property null
            // in the result.
            var id: String? = null
            var objectId: String? = null
            var user: String? = null

            // Fields may come in any order; any index outside 0..2 throws SerializationException
            // instead of being skipped.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> id = decodeNullableSerializableElement(descriptor, index, String.serializer())
                    1 -> objectId = decodeNullableSerializableElement(descriptor, index, String.serializer())
                    2 -> user = decodeNullableSerializableElement(descriptor, index, String.serializer())
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            Like(id = id, objectId = objectId, user = user)
        }

        /**
         * Element order defines the indices: 0 is id, 1 is objectId and 2 is user. Both
         * deserialize and serialize depend on this order, so reordering these lines would swap
         * fields on the wire.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.valmetor.mydmv.android.data.models.Like") {
                // Input key "_id" fills id, and id is written back under "_id".
                element<String?>(elementName = "_id", isOptional = true)
                // Input key "object" fills objectId.
                element<String?>(elementName = "object", isOptional = true)
                element<String?>(elementName = "user", isOptional = true)
            }

        override fun serialize(encoder: Encoder, value: Like) = encoder.encodeStructure(
            descriptor = descriptor
        ) {
            // With Json and encodeDefaults off, Like(id = "1", user = "u") encodes as "_id" and
            // "user" only, and the null objectId is dropped. If the format asks for defaults, all
            // three keys are written, including nulls.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
            }

            if (shouldEncodeElementDefault(descriptor, 1) || value.objectId != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.objectId)
            }

            if (shouldEncodeElementDefault(descriptor, 2) || value.user != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.user)
            }
        }
    }
}
