/*
 * Extends Glide's AppGlideModule without overriding anything, so Glide keeps its default options.
 */
package com.valmetor.mydmv.android.arch.modules;

import com.bumptech.glide.module.AppGlideModule;

public final class GlideModule extends AppGlideModule {
}
