package app.api

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import pub.fury.meta.Failure
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The settings of the HTTP layer, filled from the app's ApiConfig at start (config.BlastInitTask),
 * and the clients built from them (app.boot.AppHost).
 */
object ApiHelper {

    /** Logs requests and errors when set. */
    @JvmField
    var apiLogEnable: Boolean = false

    @JvmStatic
    val isDebug: Boolean
        get() = apiLogEnable

    val DEBUG: Boolean
        get() = apiLogEnable

    /** Added to every client as network interceptors, in order. */
    @JvmField
    val interceptors: ArrayList<Interceptor> = ArrayList()

    @JvmField
    val callAdapters: ArrayList<CallAdapter.Factory> = ArrayList()

    /** Tried in order before the JSON converter. */
    @JvmField
    val converters: ArrayList<Converter.Factory> = ArrayList()

    /** Adds the parameters every request carries (app.network2.BaseUrlInterceptor calls it). */
    @JvmField
    var requestListener: ((QueryBuilder) -> Unit)? = null

    var customQueryHandler: ((QueryBuilder) -> Unit)?
        get() = requestListener
        set(value) {
            requestListener = value
        }

    /** The session id of the signed-in user, null when signed out. */
    lateinit var sidGetter: suspend () -> String?

    /** Told of every failed call (e.g. to sign out on an expired session). */
    lateinit var onApiFail: suspend (Failure) -> Unit

    @JvmField
    var enableEncV2: Boolean = false

    /** Decides whether an answer is good (see pub.fury.network.http.Resp.isValid). */
    @JvmField
    var validator: ApiValidator = ApiValidator.DEFAULT

    /** Seconds. */
    @JvmField
    var callTimeout: Long = 60L

    @JvmField
    var connectTimeout: Long = 60L

    @JvmField
    var readTimeout: Long = 45L

    @JvmField
    var writeTimeout: Long = 45L

    private val gsonInstance: Gson by lazy { GsonBuilder().create() }

    private val jsonInstance: ApiJson by lazy { ApiJson(gsonInstance) }

    @JvmStatic
    fun gson(): Gson = gsonInstance

    @JvmStatic
    fun getGson(): Gson = gsonInstance

    @JvmStatic
    fun json(): ApiJson = jsonInstance

    @JvmStatic
    fun api(): ApiJson = jsonInstance

    @JvmStatic
    fun getInstance(): ApiJson = jsonInstance

    /**
     * A Retrofit client for [host] with the given timeouts (seconds), the interceptors, call
     * adapters and converters above, then JSON. [context] is the screen booting the host.
     */
    @JvmStatic
    fun buildClient(context: Context, host: String, connect: Long, read: Long, write: Long): Retrofit {
        val http = OkHttpClient.Builder()
            .connectTimeout(connect, TimeUnit.SECONDS)
            .readTimeout(read, TimeUnit.SECONDS)
            .writeTimeout(write, TimeUnit.SECONDS)
            .callTimeout(callTimeout, TimeUnit.SECONDS)
        for (interceptor in interceptors) {
            http.addNetworkInterceptor(interceptor)
        }
        if (apiLogEnable) {
            http.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        }
        val builder = Retrofit.Builder()
            .baseUrl(host)
            .client(http.build())
        for (factory in callAdapters) {
            builder.addCallAdapterFactory(factory)
        }
        for (factory in converters) {
            builder.addConverterFactory(factory)
        }
        builder.addConverterFactory(GsonConverterFactory.create(gsonInstance))
        return builder.build()
    }

    /** JSON for the web bridge and the cached settings, with the app's Gson. */
    class ApiJson(private val gson: Gson) {

        fun toJson(value: Any?): String = gson.toJson(value)

        fun encode(value: Any?): String = gson.toJson(value)

        fun <T> fromJson(cls: Class<T>, json: String?): T? = gson.fromJson(json, cls)
    }
}
