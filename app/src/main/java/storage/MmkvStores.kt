package storage

import app.storage.MmkvStore
import com.tencent.mmkv.MMKV

/** The store kept for this user id (MmkvStore's instance named by the id). */
fun Long.mmkv(): MMKV = MmkvStore.getInstance(this)
