package common.function

/** Takes one value. */
fun interface Consumer<in T> {
    fun accept(value: T)
}
