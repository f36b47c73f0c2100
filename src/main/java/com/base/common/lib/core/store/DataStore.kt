package com.base.common.lib.core.store

/** The app's in-memory hand-over store: one page puts a value under a key, the page it opens takes it. */
class DataStore private constructor() {

    companion object {
        private val shared by lazy { DataStore() }

        fun getInstance(): DataStore = shared
    }

    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]
}
