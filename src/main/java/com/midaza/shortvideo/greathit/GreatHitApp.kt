/*
 * Sets up process-wide state before any activity runs. AppGlobals gets the context and app name
 * that PrefsHelper and ActivityChannelUtils read later. The utility library is initialised, and a
 * SceneAdService is registered under IModuleSceneAdService in ModuleServices. Glide's registry
 * then gets two extra entries.
 */
package com.midaza.shortvideo.greathit

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.xiang.yun.common.base.services.IModuleSceneAdService
import com.xiang.yun.common.base.services.SceneAdService
import unnamed.AppGlobals
import unnamed.HuaweiVideoBitmapDecoder
import unnamed.ModuleServices
import unnamed.UriInputStreamLoader
import java.io.InputStream

class GreatHitApp : Application() {

    override fun onCreate() {
        super.onCreate()
        AppGlobals.appContext = this
        AppGlobals.appName = getString(R.string.app_name)
        Utils.init(this)
        ModuleServices.register(IModuleSceneAdService::class.java, SceneAdService())
        val glide = Glide.get(this)
        val registry = glide.registry
        // prepend puts these ahead of Glide's built-in handlers for the same source and target
        // types, so they are tried first.
        registry.prepend(Uri::class.java, InputStream::class.java, UriInputStreamLoader.Factory(this))
        // The decoder wraps a Downsampler built from this Glide instance's header parsers and
        // pools.
        registry.prepend(
            ParcelFileDescriptor::class.java, Bitmap::class.java,
            HuaweiVideoBitmapDecoder(
                Downsampler(registry.imageHeaderParsers, resources.displayMetrics, glide.bitmapPool, glide.arrayPool)
            )
        )
    }
}
