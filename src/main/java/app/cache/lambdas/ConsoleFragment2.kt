/*
 * A fragment that builds the rows of a console list, inflating a data-binding layout and handing
 * its recycler view to the base class. buildItems suspends while it lists asset files and loads
 * XML items on the IO dispatcher. It then appends rows in a fixed order: two keyed rows if the XML
 * loader returned items, one row per asset file, then four string-resource rows. Each row is a
 * Splitter subclass whose next() produces its text when called. onCreateView must run before
 * getRecyclerView or onActivityCreated, because both read binding.
 */
package app.cache.lambdas

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.cache.debug.binding.ConsoleBinding
import app.config.assets.AssetConfig
import app.data.res.xml.AssetXmlLoader
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ConsoleFragment2 : BaseConsoleFragment() {

    /**
     * Set only in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConsoleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = ConsoleBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point the view already exists, so binding is set and the title is written into
        // the layout's title variable.
        binding.title = StringDecoder.decode(byteArrayOf(), 95)
    }

    override suspend fun buildItems(): ArrayList<Item> {
        val activity = requireActivity()
        val assets = withContext(Dispatchers.IO) {
            activity.assets.list(AssetConfig.assetDir())
        }
        // The capacity is the asset count plus two, so 5 assets gives 7 and a null listing gives
        // 2. It leaves out the keyed and resource rows, so the list may grow past it.
        val list: ArrayList<Item> = ArrayList(assets?.size?.let { it + 2 } ?: 2)
        val xdd = AssetXmlLoader.create(
            StringDecoder.decode(byteArrayOf(), 203),
            StringDecoder.decode(byteArrayOf(), 57),
        )
        val items = withContext(Dispatchers.IO) {
            xdd.getItems()
        }
        // If the loader returns null or an empty list, both keyed rows are skipped.
        if (!items.isNullOrEmpty()) {
            val firstLabel = StringDecryptor.decrypt2(byteArrayOf(), 159)
            val firstKey = StringDecryptor.decrypt2(byteArrayOf(), 217)
            addItem(list, KeyedItem(firstLabel, xdd, firstKey))

            val secondLabel = StringDecryptor.decrypt2(byteArrayOf(), 151)
            val secondKey = StringDecryptor.decrypt2(byteArrayOf(), 136)
            addItem(list, KeyedItem(secondLabel, xdd, secondKey))
        }
        // A null asset listing adds nothing here, but the four resource rows below are still
        // appended.
        assets?.forEach { asset ->
            addItem(list, DashTextItem(asset))
        }
        val firstResource = StringDecryptor.decrypt2(byteArrayOf(), 142)
        addItem(list, StringResourceItem(requireContext(), firstResource))
        val secondResource = StringDecryptor.decrypt2(byteArrayOf(), 248)
        addItem(list, StringResourceItem(requireContext(), secondResource))
        val thirdResource = StringDecryptor.decrypt2(byteArrayOf(), 119)
        addItem(list, StringResourceItem(requireContext(), thirdResource))
        val fourthResource = StringDecryptor.decrypt2(byteArrayOf(), 81)
        addItem(list, StringResourceItem(requireContext(), fourthResource))
        return list
    }

    class KeyedItem(
        prefix: CharSequence,
        private val xdd: AssetXmlLoader,
        private val key: String
    ) : Splitter(prefix) {

        override suspend fun next(): CharSequence {
            // Each call asks the loader for the value under key again instead of using the prefix
            // text.
            return xdd.getValue(key)
        }
    }

    // Resolves the text as the name of a string resource of this package.
    class StringResourceItem(
        private val context: Context,
        prefix: String
    ) : Splitter(prefix) {

        override suspend fun next(): CharSequence {
            val packageName = context.packageName
            val resources = context.resources
            val id = resources.getIdentifier(
                remaining().toString(),
                StringDecryptor.decrypt2(byteArrayOf(), 214),
                packageName
            )
            // getIdentifier returns 0 when no resource matches, so an unknown name gives an empty
            // string instead of an exception.
            return if (id != 0) resources.getString(id) else ""
        }
    }

    // Splits the text at the first '-'.
    class DashTextItem(prefix: CharSequence) : Splitter(prefix) {

        override suspend fun next(): CharSequence {
            val index = remaining().indexOf('-')
            return if (index != -1) {
                // For "abc-de", head "abc" is passed to consume and "de" is returned. Both pieces
                // are cut from remaining() before consume runs.
                val head = remaining().subSequence(0, index)
                val tail = remaining().subSequence(index + 1, remaining().length)
                consume(head)
                tail
            } else {
                finish()
            }
        }
    }

    companion object Factory {
        fun newInstance(): ConsoleFragment2 {
            val args = Bundle()
            val fragment = ConsoleFragment2()
            // The argument bundle is empty, and nothing in this class reads it.
            fragment.arguments = args
            return fragment
        }
    }
}
