/*
 * Holds one Retrofit instance and the five service proxies created from it, with the base URL
 * saved in the "default" preferences under "base_url" so it survives restarts. The first access
 * runs init, which builds everything from the saved URL, or from defaultBaseUrl on a first run.
 * createRetrofit saves a new URL, rebuilds the client and replaces every service. The getters hand
 * out whatever was built last. Building reads OkHttpManager.okhttpClient, so OkHttpManager.init
 * must have run before this object is first used.
 */
package com.fenvatro.wifi.app.manager

import com.fenvatro.wifi.app.api.ConnectService
import com.fenvatro.wifi.app.api.OrderService
import com.fenvatro.wifi.app.api.OtherService
import com.fenvatro.wifi.app.api.PersonalService
import com.fenvatro.wifi.app.api.UserService
import com.fenvatro.wifi.app.delegates.PreferenceDelegate
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object ApiManager {
    val defaultBaseUrl = "https://api.wifiapp.example/wifi/v1/"

    private var retrofit: Retrofit
    private var userService: UserService
    private var connectService: ConnectService
    private var orderService: OrderService
    private var personalService: PersonalService
    private var otherService: OtherService

    /**
     * Read in init and written by createRetrofit, so a URL set at runtime becomes the starting URL
     * of the next launch.
     */
    private var baseUrl: String by PreferenceDelegate(key = "base_url"
            , defaultValue = defaultBaseUrl, name = "default", valueClass = String::class.java)

    init {
        // createRetrofit also writes the URL back to preferences and assigns every service field.
        retrofit = createRetrofit(baseUrl)
        userService = retrofit.create(UserService::class.java)
        connectService = retrofit.create(ConnectService::class.java)
        orderService = retrofit.create(OrderService::class.java)
        personalService = retrofit.create(PersonalService::class.java)
        otherService = retrofit.create(OtherService::class.java)
    }

    fun getConnectService(): ConnectService {
        return connectService
    }

    fun getOrderService(): OrderService {
        return orderService
    }

    fun getOtherService(): OtherService {
        return otherService
    }

    fun getPersonalService(): PersonalService {
        return personalService
    }

    fun getRetrofit(): Retrofit {
        return retrofit
    }

    fun getUserService(): UserService {
        return userService
    }

    /**
     * The URL is saved before the build. Retrofit needs it to end in "/", as defaultBaseUrl does,
     * or baseUrl throws.
     */
    fun createRetrofit(baseUrl: String): Retrofit {
        this.baseUrl = baseUrl
        retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpManager.okhttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonManager.gson))
                .build()
        // Services made here replace the old ones, but a service a caller fetched earlier keeps
        // the old base URL, so fetch through the getters after a switch.
        userService = retrofit.create(UserService::class.java)
        connectService = retrofit.create(ConnectService::class.java)
        orderService = retrofit.create(OrderService::class.java)
        personalService = retrofit.create(PersonalService::class.java)
        otherService = retrofit.create(OtherService::class.java)

        return retrofit
    }
}
