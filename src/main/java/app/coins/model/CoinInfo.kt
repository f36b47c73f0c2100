package app.coins.model

class CoinInfo {
    var balance: Int = 0
    var timestamp: Long = 0L
    var coins: Int = 0
    var limit: Int = 0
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
