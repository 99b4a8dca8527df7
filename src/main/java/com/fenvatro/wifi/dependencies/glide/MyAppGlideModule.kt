/*
 * Makes Glide load network images through OkHttp: when Glide calls registerComponents, GlideUrl
 * requests are routed to a loader built on OkHttpManager's shared client.
 */
package com.fenvatro.wifi.dependencies.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.fenvatro.wifi.app.manager.OkHttpManager

import java.io.InputStream

/**
 * 使用 Glide 的 [AppGlideModule] 的自定义实现类
 */
class MyAppGlideModule : AppGlideModule() {

    /**
     * 让 Glide 通过 OkHttp 加载网络图片
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace, unlike append, removes Glide's existing GlideUrl-to-InputStream loaders, so URL
        // image requests go through this OkHttp factory alone.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(OkHttpManager.okhttpClient))
    }
}
