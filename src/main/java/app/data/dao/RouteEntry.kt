package app.data.dao

/** Implementation side of [Record]: the type converters it requires (none). */
class RouteEntry {
    companion object {
        @JvmStatic
        fun requiredConverters(): List<Class<*>> = emptyList()
    }
}
