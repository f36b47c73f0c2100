package app.coins.model

class CoinPage(var items: List<CoinInfo>, var page: Int)
