/*
 * One RequestOptions instance, shared rather than rebuilt for every image load.
 */
package app.core

import com.bumptech.glide.request.RequestOptions

/**
 * Glide request options shared by the image lists.
 */
object ImageOptions {
    val default: RequestOptions = RequestOptions()
}
