package app.nav.bridge

/** Two ints taken together (the target an [Options] names). */
data class IntPair(val first: Int, val second: Int)
