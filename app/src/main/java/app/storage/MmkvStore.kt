package app.storage

import app.notice2.MultiCallback
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import app.ui3.AppApplication as ScopedApp

object MmkvStore {
    private val instances: MutableMap<String, MMKV> by lazy(LazyThreadSafetyMode.PUBLICATION, ::mutableMapOf)

    /** The per-id store cache, as Java reads it (the MMKV library loader touches it first). */
    @JvmField
    val holder: Lazy<MutableMap<String, MMKV>> = lazy { instances }

    /** The same per-id store cache under the name Java storage classes read it by. */
    @JvmField
    val defaultStore: Lazy<MutableMap<String, MMKV>> = holder

    // MMKV 尚未初始化时先初始化再重试
    @JvmStatic
    val default: MMKV
        get() = try {
            MMKV.defaultMMKV()!!
        } catch (e: IllegalStateException) {
            (Utils.getApp() as ScopedApp).initialize()
            MMKV.defaultMMKV()!!
        }

    @JvmStatic
    fun getInstance(mmkvId: String): MMKV {
        // Instances are cached per id, so later calls skip MMKV.mmkvWithID.
        return instances[mmkvId] ?: try {
            val mmkv = MMKV.mmkvWithID(mmkvId)!!
            mmkv.also { instances[mmkvId] = it }
        } catch (e: IllegalStateException) {
            (Utils.getApp() as ScopedApp).initialize()
            val mmkv = MMKV.mmkvWithID(mmkvId)!!
            mmkv.also { instances[mmkvId] = it }
        }
    }

    fun ScopedApp.initialize() {
        MMKV.initialize(this, "${filesDir.absolutePath}/mmkv", MultiCallback(13, this))
    }

    /**
     * A numeric id shares the cache entry of its decimal string.
     */
    fun getInstance(id: Long) = getInstance(id.toString())

    /** The store of user [id]: the same instance as getInstance(id). */
    @JvmStatic
    fun getInstanceById(id: Long): MMKV = getInstance(id)

}
