package app.storage

import com.tencent.mmkv.MMKV

/** The key-value store of the user [userId] (MmkvStore's store under that id). */
fun userStore(userId: Long): MMKV = MmkvStore.getInstance(userId)
