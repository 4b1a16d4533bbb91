/*
 * Carries an optional image src plus a url that sits outside the constructor, and converts it with
 * a hand-written kotlinx serializer. The serializer reads both fields in any order into locals,
 * builds the Image from src alone and then assigns url through the private setter, which it can
 * reach because it is nested in the class. When encoding, each field is written only if it is
 * non-null, unless the format asks for defaults.
 */
package app.data.models

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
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

@Parcelize
@Serializable(with = Image.ImageSerializer::class)
data class Image(
    val src: String? = null,
): Parcelable {
    // Serialized, but not part of the parcel, equals, hashCode or toString
    @IgnoredOnParcel
    var url: String? = null
        /**
         * Only the nested serializer assigns url, and it does so after construction, so outside
         * code can read it but never change it.
         */
        private set

    @Suppress("NestedBlockDepth")
    object ImageSerializer : KSerializer<Image> {
        override fun deserialize(decoder: Decoder): Image = decoder.decodeStructure(descriptor) {
            var src: String? = null
            var url: String? = null

            // Elements may arrive in any order; the loop ends only on DECODE_DONE, and an index
            // outside 0..1 throws SerializationException.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> src = decodeNullableSerializableElement(descriptor, index, String.serializer())
                    1 -> url = decodeNullableSerializableElement(descriptor, index, String.serializer())
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // url has to be assigned after the constructor runs because it is not a constructor
            // parameter; likewise copy() on an Image returns an instance whose url is null.
            Image(src = src).also { it.url = url }
        }

        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.valmetor.mydmv.android.data.models.Image") {
                // Index 0 is src and index 1 is url, matching the when branches in deserialize and
                // the indices in serialize. isOptional lets input omit either key.
                element<String?>(elementName = "src", isOptional = true)
                element<String?>(elementName = "url", isOptional = true)
            }

        override fun serialize(
            encoder: Encoder,
            value: Image,
        ) = encoder.encodeStructure(descriptor) {
            // For Json with encodeDefaults off, Image("a") with a null url encodes as just the src
            // key, and a null src is left out entirely.
            if (shouldEncodeElementDefault(descriptor, 0) || value.src != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.src)
            }

            if (shouldEncodeElementDefault(descriptor, 1) || value.url != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.url)
            }
        }
    }
}
