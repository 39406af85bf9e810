/*
 * Fetches device identifiers from the MdidSdkHelper SDK as a suspend call and turns its callback
 * and return codes into a Result. Loading the native library and checking the SDK version happen
 * once, when the object is first used. The certificate is installed lazily under the object's
 * lock, and success is remembered in certInitialized. Each request stays suspended until
 * OaidListener delivers a result, a return code maps to an OAIDFailure, or the timeout produces
 * OAIDFailure(1).
 */
package app.ids

import android.content.Context
import android.util.Log
import app.result.Result
import app.result.failure
import common.OAIDReasons.descriptionOf as getErrorCode
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IdSupplier
import com.google.gson.internal.CertAndImageHelpers
import com.google.gson.internal.g_2
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import pub.fury.uuid.OAIDFailure

object OaidHelper {
    private var certInitialized = false
    init {
        try {
            // A load error is only printed, so the object still finishes initializing.
            System.loadLibrary("msaoaidsec")
        } catch (e1: Throwable) {
            e1.printStackTrace()
        }
        if (MdidSdkHelper.SDK_VERSION_CODE != 20220815 && g_2.e) {
            Log.w("OAID", "SDK version not match.")
        }
    }

    suspend fun getDeviceIdsAsync(context: Context, timeoutMillis: Long): Result<IdSupplier> {
        return withTimeoutOrNull(timeoutMillis) {
            suspendCancellableCoroutine { ctn ->
                val callback :(Result<IdSupplier>)-> Unit = { ctn.resume(it) }
                // The lock serializes certificate setup and InitSdk across concurrent callers.
                synchronized(this@OaidHelper) {
                    if (!certInitialized) {
                        val cert = CertAndImageHelpers.readOaidCert(context)
                        // A blank certificate resolves the call at once with OAIDFailure(2) and
                        // skips InitSdk.
                        if (cert.isEmpty() || cert.isBlank()) {
                            callback(failure(OAIDFailure(2)))
                            return@synchronized
                        }
                        // A failed InitCert leaves the flag false, so the next call reads and
                        // installs the certificate again.
                        certInitialized = MdidSdkHelper.InitCert(context, cert)
                        if (!certInitialized && g_2.e) {
                            Log.w("OAID", "getDeviceIds: cert init failed")
                        }
                    }
                    MdidSdkHelper.setGlobalTimeout(10000L)
                    val res = MdidSdkHelper.InitSdk(context, false, OaidListener(callback))
                    // For this code the result arrives later through OaidListener, so the
                    // continuation stays suspended until that callback or the timeout.
                    if (res == 1008614) {
                        if (g_2.c) {
                            Log.i("OAID", "result delay (async)")
                        }
                        return@suspendCancellableCoroutine
                    }
                    // Every other code is mapped and resumes the caller at once. For example,
                    // 1008612 becomes OAIDFailure(3) and 1008616 becomes OAIDFailure(2).
                    if (res != 1008610) {
                        // 将 SDK 返回码映射为 OAIDFailure 的错误码
                        val code = when (res) {
                            1008611 -> 5
                            1008612 -> 3
                            1008613 -> 4
                            1008615 -> 6
                            1008616 -> 2
                            else -> {
                                if (g_2.e) {
                                    Log.w("OAID", "getDeviceIds: unknown code: $res")
                                }
                                return@synchronized
                            }
                        }
                        if (g_2.e) {
                            Log.w("OAID", getErrorCode(code))
                        }
                        callback(failure(OAIDFailure(code)))
                    } else {
                        if (g_2.c) {
                            Log.i("OAID", "result ok (sync)")
                        }
                    }
                }
            }
        } ?: failure(OAIDFailure(1))
    }
}
