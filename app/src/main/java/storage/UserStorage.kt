package storage

import app.storage.MmkvStore

/** The per-user stores (MmkvStore) under the name the layout config keeps its cache with. */
typealias UserStorage = MmkvStore
