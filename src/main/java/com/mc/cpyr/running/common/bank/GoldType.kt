package com.mc.cpyr.running.common.bank

/** The kinds of gold and balance the bank keeps; [value] is the key sent to and read from the server. */
enum class GoldType {
    CASH, POINT, TICKET, DIAMOND, CARD, WHEAT, RICE, FRUIT, MEAT, VEGETABLE, SUGARCANE, EGG, FISH, COTTON, IRON,
    COINS, WATERMELON, GOLD, SILVER, DIAMOND_PREMIUM, MOBILE, TRAVEL, YOGURT, MOVIE,
    AMOUNT_DAY, DAILY, NEW_USER, LOGIN_DAILY, BUBBLE, NEWS, STEP_REWARD, VIDEO, WATCH;

    val value: String get() = name.lowercase()
}
