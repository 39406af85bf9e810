/*
 * Copies a BlastConfig into app-wide singletons at startup. It records whether the privacy
 * agreement is confirmed, then fills the API, upload, host and device-identifier holders. It
 * initializes the application scope last.
 */
package config

import android.content.Context
import app.api.Api
import app.api.ApiHelper
import app.boot.AppHost
import app.boot.Flags
import app.ids.UuidHelper
import app.ui3.AppApplication as ScopedApp
import app.startup2.Initializer
import pub.fury.meta.Failure
import app.storage.MmkvStore
import app.ui4.FileProviderConfig
import upload.UploadConfig
import androidx.lifecycle.MutableLiveData

class BlastInitTask(private val config: BlastConfig) : Initializer {
    override suspend fun initialize(context: Context): Unit {
        // 1. 隐私合规：记录隐私协议是否已确认
        val stamp = MmkvStore.default.getLong("privacy_confirm_stamp", -1L)
        (Flags.enabledState.value as MutableLiveData<Boolean>).postValue((stamp > 0L) && (stamp < System.currentTimeMillis()))

        FileProviderConfig.authority = config.providerAuthority
        
        // 2. 网络层：Api & Upload
        val api = config.apiConfig
        
        // 2.1 基础开关
        ApiHelper.apiLogEnable = api.apiLogEnable
        
        // 2.2 注入拦截器、适配器与转换器
        api.retrofit.apply {
            // Each entry is added to ApiHelper's existing collection rather than replacing it, so
            // entries already present stay in place.
            networkInterceptors.forEach { ApiHelper.interceptors.add(it) }
            callAdapters.forEach { ApiHelper.callAdapters.add(it) }
            converters.forEach { ApiHelper.converters.add(it) }
        }
        
        // 2.3 参数处理器与回调
        ApiHelper.customQueryHandler = api.customQueryHandler
        ApiHelper.sidGetter = api.sidGetter as suspend () -> String?
        ApiHelper.onApiFail = api.onApiFail as suspend (Failure) -> Unit
        ApiHelper.enableEncV2 = api.enableEncV2
        ApiHelper.validator = api.validator
        
        // 2.4 静态域名
        Api.hostNames = api.bootHosts.map { "https://$it" }.toTypedArray()

        // 2.5 超时配置
        api.timeout.apply {
            ApiHelper.callTimeout = callTimeout
            ApiHelper.readTimeout = readTimeout
            ApiHelper.writeTimeout = writeTimeout
        }
        
        UploadConfig.host = config.uploadHost

        // 3. 宿主配置
        AppHost.bootHost = config.hostBoot

        // 4. 标识获取器
        val id = config.idConfig
        // Both switches are set before UuidHelper.init is called with the context.
        UuidHelper.gaidEnabled = id.useGAID
        UuidHelper.oaidEnabled = id.useOAID
        UuidHelper.init(context)

        // 5. 初始化应用作用域
        with(MmkvStore) { (context.applicationContext as ScopedApp).initialize() }
    }
}
