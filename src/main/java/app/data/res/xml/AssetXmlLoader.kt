/*
 * Loads a flat list of name/value pairs from an XML stream that subclasses open; the nested
 * subclass reads an app asset. getItems loads lazily when items is empty. loadItems moves to the
 * root tag and parseItems collects each direct child's tag name and text. The result then replaces
 * items and rebuilds itemsByName, which getValue reads. A failed load is reported and leaves items
 * as they were, and an empty result is loaded again on each call.
 */
package app.data.res.xml

import android.content.Context

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

import app.util.crypto.text.cipher.StringDecoder
import app.util.crypto.StringDecryptor

import app.cache.util.AppContextHolder

import app.base.log.Logger

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class AssetXmlLoader {

    /**
     * Rebuilt from items on every load; with duplicate names the later element wins.
     */
    @JvmField
    val itemsByName = HashMap<String, Item>(16)

    /**
     * The expected root element name; its closing tag also ends parsing.
     */
    abstract val sourceName: String

    @JvmField
    var items: List<Item> = ArrayList()

    val context: Context
        get() = AppContextHolder.context

    // Reads the direct children of the root element as name/text pairs.
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseItems(parser: XmlPullParser): List<Item> {
        // A null namespace matches any namespace; throws unless the parser is on a start tag named
        // sourceName.
        parser.require(XmlPullParser.START_TAG, null, sourceName)
        val items = ArrayList<Item>()
        var item: Item? = null
        while (parser.next() != XmlPullParser.END_TAG || parser.name != sourceName) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // A start tag inside an open child is a grandchild, so its whole subtree is
                    // consumed and its end tag cannot close the child; <a>x<b>y</b></a> gives
                    // a="x".
                    if (item != null) skipSubtree(parser)
                    else item = Item(parser.name, "")
                }
                XmlPullParser.END_TAG -> {
                    item?.let { items.add(it) }
                    item = null
                }
                // Text outside a child, such as whitespace between children, is ignored; within a
                // child the last text wins, so <a>x<b/>z</a> gives "z".
                XmlPullParser.TEXT -> item?.let { it.value = parser.text ?: "" }
            }
        }
        return items
    }

    @Throws(IOException::class)
    abstract fun openStream(): InputStream

    fun getItems(): List<Item> {
        if (items.isEmpty()) {
            try {
                loadItems()
            } catch (e: Exception) {
                // The exception is swallowed, so callers get the current items, possibly empty.
                Logger.report(e, StringDecryptor.decrypt(byteArrayOf(), 202) + sourceName + StringDecoder.decrypt(byteArrayOf(), 45))
            }
        }
        return items
    }

    /**
     * A missing key and a child with no text both yield "".
     */
    fun getValue(key: String): String = itemsByName[key]?.value ?: ""

    @Throws(IOException::class, XmlPullParserException::class)
    fun loadItems() {
        XmlPullParserFactory.newInstance().newPullParser().apply {
            setFeature(StringDecryptor.decrypt(byteArrayOf(), 109), false)
            // use closes the reader and stream even when parsing throws.
            openStream().use { inputStream ->
                InputStreamReader(inputStream, StringDecryptor.decrypt(byteArrayOf(), 226)).use { reader ->
                    setInput(reader)
                    // Skips prolog events up to the root start tag.
                    do {
                        val eventType = next()
                    } while (eventType != XmlPullParser.START_TAG)
                    val parsed = parseItems(this)
                    // The map is cleared before refilling so names from an earlier load do not
                    // linger.
                    synchronized(this@AssetXmlLoader) {
                        items = parsed
                        itemsByName.clear()
                        for (e in parsed) {
                            itemsByName[e.name] = e
                        }
                    }
                }
            }
        }
    }

    // Skips the current element together with all of its nested elements.
    @Throws(IOException::class, XmlPullParserException::class)
    fun skipSubtree(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        // Counts nesting: at <b>, <c> raises depth to 2, </c> lowers it to 1, </b> to 0, leaving
        // the parser on </b>.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    class AssetFileLoader(val assetName: String, override val sourceName: String) : AssetXmlLoader() {
        override fun openStream(): InputStream = context.assets.open(assetName)
    }

    companion object LoaderFactory {
        fun create(assetName: String, sourceName: String): AssetXmlLoader = AssetFileLoader(assetName, sourceName)
    }

    /**
     * value is mutable so parseItems can set it after creation; equals and hashCode use both
     * fields.
     */
    class Item(val name: String, var value: String) {

        override fun equals(other: Any?): Boolean {
            return this === other || (other is Item && name == other.name && value == other.value)
        }

        override fun hashCode(): Int {
            return 31 * name.hashCode() + value.hashCode()
        }

        override fun toString(): String {
            return StringDecryptor.decrypt(byteArrayOf(), 137) + name +
                    StringDecryptor.decrypt(byteArrayOf(), 184) + value +
                    StringDecryptor.decrypt(byteArrayOf(), 184)
        }

    }
}
