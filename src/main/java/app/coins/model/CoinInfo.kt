package app.coins.model

class CoinInfo {
    var balance: Int = 0
    var timestamp: Long = 0L
    var coins: Int = 0
    var limit: Int = 0

    /** The day's steps, as StepProvider names [limit]. */
    var steps: Int
        get() = limit
        set(value) { limit = value }

    /** The step sensor's reading the day started from, as StepProvider names [balance]. */
    var sensorBaseline: Int
        get() = balance
        set(value) { balance = value }

    /** Steps kept from before the sensor was reset, as StepProvider names [coins]. */
    var savedSteps: Int
        get() = coins
        set(value) { coins = value }
    override fun toString(): String {
        return app.util.crypto.StringDecoder.decode(byteArrayOf(), 166) +
            this.limit +
            app.util.crypto.StringDecoder.decode(byteArrayOf(), 90) +
            this.coins +
            app.util.crypto.StringDecryptor.decrypt2(byteArrayOf(), 223) +
            this.balance +
            "]"
    }
}
