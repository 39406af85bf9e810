package util

import androidx.collection.ArrayMap

/**
 * A map for few entries (one per open chat and the like): an array map, which keeps less memory
 * than a hash map at that size.
 */
class SmallMap<K, V> : ArrayMap<K, V>()
