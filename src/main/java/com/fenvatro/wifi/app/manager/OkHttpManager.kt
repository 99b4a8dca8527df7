/*
 * Builds one shared OkHttpClient on first use from the Application given to init. It has a
 * 10,485,760-byte disk cache in cacheDir/http, 15-second connect and read timeouts, and a logging
 * interceptor. A second interceptor stamps version, device-token and User-Agent headers onto every
 * request. Cookies are accepted from any server and kept in CookieStoreManager.cookie, which is
 * the store UserInfoManager.returnToLogin clears. ApiManager builds Retrofit on this client.
 */
package com.fenvatro.wifi.app.manager

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Build
import com.fenvatro.wifi.app.WifiApplication
import com.umeng.message.PushAgent
import java.io.File
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OkHttpManager {
    private lateinit var context: Application

    fun init(context: Application) {
        this.context = context
    }

    /**
     * Built on first use; init must run before that, or reading the lateinit context throws.
     */
    val okhttpClient: OkHttpClient by lazy {
        val cacheDir = File(context.cacheDir, "http")
        val cache = Cache(cacheDir, 10 * 1024 * 1024)

        // Interceptors run in the order added, so the logger sees each request before the header
        // interceptor, and its log lacks the three added headers.
        val builder = OkHttpClient().newBuilder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(HttpLoggingInterceptor().apply {
                    // Full bodies, headers and cookies are logged only by a debuggable build; a
                    // shipped build logs nothing.
                    level = if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
                        HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                })
                .addInterceptor(Interceptor { chain ->
                    val original = chain.request()

                    val originalBuilder = original.newBuilder()
                    // header() replaces any value of the same name the caller set, so these three
                    // always win.
                    originalBuilder.header("version", "1.1.6")
                    // Read on every request, not once, so the interceptor picks up whatever id the
                    // push agent holds at that moment.
                    originalBuilder.header("deviceToken", PushAgent.getInstance(WifiApplication.instance).registrationId)
                    originalBuilder.header("User-Agent", "sample_wifi 1.1.6 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL})")
                    // Method and body are kept as they were; only the headers change.
                    originalBuilder.method(original.method(), original.body())

                    val request = originalBuilder.build()
                    chain.proceed(request)
                })

        val cookieManager = CookieManager(CookieStoreManager.cookie,
                CookiePolicy.ACCEPT_ALL)
        builder.cookieJar(JavaNetCookieJar(cookieManager))
        builder.build()
    }

}
