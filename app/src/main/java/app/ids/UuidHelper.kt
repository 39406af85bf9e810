/*
 * Produces a persistent device identifier and keeps it in memory for synchronous reads. init runs
 * on the IO dispatcher and reuses a valid id stored in the "uuid" preferences file. Otherwise it
 * tries OAID, then GAID, each only when its flag is set, and falls back to a random UUID,
 * persisting whichever is chosen. The two loaders also cache the raw ids under their own keys in
 * the same file. init must finish before getUuid or uuid is called, or those calls throw.
 */
package app.ids

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.bun.miitmdid.interfaces.IdSupplier
import com.google.gson.internal.g_2
import common.OAIDReasons as FailureReasons
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import pub.fury.uuid.OAIDFailure
import validation.IdValidator

object UuidHelper {

    // Whether init may use the advertising id (GAID) as the uuid
    var gaidEnabled: Boolean = false

    // Whether init may use the OAID as the uuid
    var oaidEnabled: Boolean = false

    /**
     * Holds init's result; AtomicReference lets getUuid read it from any thread without locking.
     */
    private val cachedUuid = AtomicReference<String>()

    internal suspend fun init(context: Context): String {
        val uuid = withContext(Dispatchers.IO) {
            val preferences = context.getSharedPreferences("uuid", Context.MODE_PRIVATE)
            val um1 = preferences.getString("uuid", null)
            // The stored value is checked again, so an entry that fails IdValidator is replaced
            // instead of returned.
            return@withContext if (um1 != null && IdValidator.isValid(um1)) {
                um1
            } else {
                // OAID is tried before GAID, so when both are enabled and valid, OAID becomes the
                // uuid.
                if (oaidEnabled) {
                    val oaid = loadOAId(context)
                    if (oaid != null && IdValidator.isValid(oaid)) {
                        // Persisting here makes later launches return from the first branch
                        // without reading any device id.
                        saveUuid(preferences, oaid)
                        return@withContext oaid
                    }
                }
                if (gaidEnabled) {
                    val gaid = loadGAId(context)
                    if (gaid != null && IdValidator.isValid(gaid)) {
                        saveUuid(preferences, gaid)
                        return@withContext gaid
                    }
                }
                // Reached when both flags are false or neither id passes validation.
                val um2 = UUID.randomUUID().toString()
                saveUuid(preferences, um2)
                return@withContext um2
            }
        }
        // The cache is set only after the id is chosen, so uuid() keeps throwing while init is
        // still running.
        cachedUuid.set(uuid)
        return uuid
    }

    private fun saveUuid(preferences: SharedPreferences, um: String) {
        // apply() saves in the background, so this returns before the value reaches disk.
        preferences.edit().putString("uuid", um).apply()
    }

    @JvmStatic fun getUuid(): String = uuid()

    internal fun uuid(): String {
        return cachedUuid.get() ?: throw RuntimeException("init uuid first")
    }

    private suspend fun loadGAId(context: Context): String? {
        val preferences = context.getSharedPreferences("uuid", Context.MODE_PRIVATE)
        val gaid1 = preferences.getString("gaid", null)
        // A cached GAID is returned without validation here; init validates it before use.
        if (gaid1 != null) {
            return gaid1
        }
        val gaid2 = readGAId(context)
        if (gaid2 != null) {
            // Only a non-null result is cached, so a failed read is retried on the next call.
            preferences.edit().putString("gaid", gaid2).apply()
        }
        return gaid2
    }

    private suspend fun loadOAId(context: Context): String? {
        val preferences = context.getSharedPreferences("uuid", Context.MODE_PRIVATE)
        val oaid1 = preferences.getString("oaid", null)
        if (oaid1 != null) {
            return oaid1
        }
        val oaid2 = readOAId(context)
        if (oaid2 != null) {
            preferences.edit().putString("oaid", oaid2).apply()
        }
        return oaid2
    }

    private suspend fun readGAId(context: Context): String? {
        return try {
            // Reuses the value already held by AdIdCache and fetches only when none is present;
            // takeIf turns an invalid id into null.
            val adId = AdIdCache.cached ?: AdIdCache.fetchAdId(context)
            adId.adId.takeIf(IdValidator::isValid)
        } catch (e: Exception) {
            Log.d("UUID", "get uuid failed, ${e.message}")
            null
        }
    }

    private suspend fun readOAId(context: Context): String? {
        return try {
            // The pair's first element carries an error and its second the supplier; 2000L is
            // passed on as the wait limit.
            val pair = OaidHelper.getDeviceIdsAsync(context, 2000L).toPair()
            val idSupplier: IdSupplier? = pair.second
            when {
                // A supported supplier wins even if an error is also present, and its oaid is
                // returned as is, possibly null.
                idSupplier != null && idSupplier.isSupported -> {
                    if (g_2.c) {
                        Log.i("UUID", "get oaid done: ${idSupplier.oaid}")
                    }
                    idSupplier.oaid
                }
                // A typed failure is logged with the name and description looked up for its reason
                // code.
                pair.first is OAIDFailure -> {
                    if (g_2.e) {
                        Log.w(
                            "UUID",
                            "get oaid failed: ${FailureReasons.nameOf((pair.first as OAIDFailure).reason)}:${
                                FailureReasons.descriptionOf((pair.first as OAIDFailure).reason)
                            }"
                        )
                    }
                    null
                }
                else -> {
                    if (pair.first != null && g_2.e) {
                        Log.w("UUID", "get oaid failed: ${pair.first?.message}")
                    }
                    null
                }
            }
        } catch (e: UnsatisfiedLinkError) {
            if (g_2.d) {
                Log.e("UUID", "get oaid error: ${e.localizedMessage} ", null)
            }
            null
        } catch (error: Exception) {
            if (g_2.d) {
                Log.e("UUID", "get oaid error: ${error.localizedMessage}", error)
            }
            null
        }
    }

}
