package app.cache.debug

import kotlin.random.Random

/** Picks one of the added items at random, each as often as its weight says. */
class WeightedPicker<T> {

    class WeightedItem<out T>(val value: T)

    private val items = ArrayList<Pair<WeightedItem<T>, Int>>()
    private var totalWeight = 0

    fun add(item: WeightedItem<T>, weight: Int) {
        items.add(item to weight)
        totalWeight += weight
    }

    fun pickItem(): WeightedItem<T> {
        var roll = Random.nextInt(totalWeight)
        for ((item, weight) in items) {
            if (roll < weight) return item
            roll -= weight
        }
        return items.last().first
    }

    fun pick(): T = pickItem().value
}
