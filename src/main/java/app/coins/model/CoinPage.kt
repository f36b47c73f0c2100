package app.coins.model

class CoinPage(var items: MutableList<CoinInfo>?, var page: Int) {
    /** The day's highest step count, as StepProvider names [page]. */
    var maxSteps: Int
        get() = page
        set(value) { page = value }
}
