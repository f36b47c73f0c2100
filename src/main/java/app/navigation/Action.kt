package app.navigation

fun interface Action {
    fun run2()
}
