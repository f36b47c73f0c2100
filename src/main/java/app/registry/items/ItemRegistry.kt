package app.registry.items

import app.crash.report.LogHelper2
import app.cache.debug.DeviceUtils
import app.model.items.ItemList
import app.model.items.TaggedValue
import app.cache.debug.AppSession
import app.core.base.common.tabs.model.MenuEntry
import app.util.crypto.strings.codec.StringDecoder
import app.util.crypto.StringDecryptor

class ItemRegistry {
    val entryMap: MutableMap<Int, MenuEntry> by lazy {
        mutableMapOf()
    }

    // Item list, loaded on first use under a decoded key
    val currentItem: ItemList? by lazy {
        val tag = StringDecoder.decode(byteArrayOf(), 86)
        LogHelper2.logWarning(
            StringDecryptor.decrypt(byteArrayOf(), 188),
            StringDecoder.decode(byteArrayOf(), 171) + tag
        )
        ItemList.loadItem(tag);
    }

    // Total on tablets, count elsewhere; -1 when no item list is loaded
    fun resolveStatus(): Int {
        val items = currentItem
        if (items == null) {
            LogHelper2.logWarning(
                StringDecryptor.decrypt(byteArrayOf(), 77),
                StringDecoder.decode(byteArrayOf(), 39)
            )
            return -1
        }

        return if (AppSession.DeviceUtils.isTablet()) items.total else items.count
    }

    // Items with an amount of 1 are left out on the excluded devices (where content tabs are withheld)
    fun TaggedValue.isSkippable(): Boolean {
        return amount == 1 && DeviceUtils.isRestricted()
    }

    // Registered entries for the loaded items, titled by item name or the entry's default
    fun collectEntries(): List<MenuEntry>? {
        val items = currentItem
        if (items == null) {
            LogHelper2.logWarning(
                StringDecryptor.decrypt(byteArrayOf(), 123),
                StringDecoder.decode(byteArrayOf(), 32)
            )
            return null
        }

        val itemList = items.items
        if (itemList.isNullOrEmpty()) {
            LogHelper2.logWarning(
                StringDecoder.decode(byteArrayOf(), 147),
                StringDecryptor.decrypt(byteArrayOf(), 100)
            )
            return null
        }

        val activeEntries = itemList.mapNotNull { item ->
            if (item.isSkippable()) return@mapNotNull null
            getEntry(item.type)?.apply {
                setTitle(item.name ?: defaultName())
            }
        }.toMutableList()

        return activeEntries
    }

    // Registers an entry under its own type
    fun addEntry(entry: MenuEntry) {
        putEntry(entry.type, entry)
    }

    // Activates the entry registered for the given type, if any
    fun activateAt(index: Int) {
        getEntry(index)?.activate()
    }

    fun getEntry(type: Int): MenuEntry? {
        return entryMap[type]
    }

    fun putEntry(type: Int, entry: MenuEntry) {
        entryMap[type] = entry
    }

    companion object {
        private val sharedInstance = lazy {
            ItemRegistry()
        }

        init {
            StringDecoder.decode(byteArrayOf(), 250)
        }

        fun getInstance(): ItemRegistry {
            return loadInstance()
        }

        fun loadInstance(): ItemRegistry = sharedInstance.value
    }

}
