package app.mall.feature.goods.shop

/** The gradient of an exercise item's button while it is not done, from left to right. */
object Colors {
    const val gradientStart: Int = 0xFF66BB6A.toInt()
    const val gradientEnd: Int = 0xFF26A69A.toInt()
}
