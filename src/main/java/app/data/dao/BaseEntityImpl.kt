package app.data.dao

/** Implementation side of [BaseEntity]: the type converters it requires (none). */
class BaseEntityImpl {
    companion object {
        @JvmStatic
        fun requiredConverters(): List<Class<*>> = emptyList()
    }
}
