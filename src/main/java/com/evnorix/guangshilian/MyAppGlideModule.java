/*
 * Glide app module; returning false from isManifestParsingEnabled keeps Glide from scanning the
 * manifest for modules.
 */
package com.evnorix.guangshilian;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 的应用模块，Glide 注解处理器据此生成 GlideApp
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
