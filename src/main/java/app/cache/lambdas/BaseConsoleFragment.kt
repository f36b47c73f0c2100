package app.cache.lambdas

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A debug-console page: a list of entries, each a title and a text worked out when the page opens.
 * A page inflates its binding ([onCreateView]), names its list ([getRecyclerView]) and builds its
 * entries ([buildItems], with [addItem]); each entry's text is loaded in turn and shown as "title: text".
 */
abstract class BaseConsoleFragment : Fragment() {

    /** One entry of the console: its [title] and, once loaded, its [text]. */
    abstract class Item(var title: CharSequence) {
        var text: CharSequence = ""

        abstract suspend fun load(): CharSequence

        /** What a tap on the entry at [position] does. */
        open fun onAttach(context: Context?, position: Int) {}
    }

    /** An entry whose text is [resolveValue]. */
    abstract class Resolver(title: CharSequence) : Item(title) {
        abstract suspend fun resolveValue(): CharSequence

        override suspend fun load(): CharSequence = resolveValue()
    }

    /**
     * An entry made from one piece of text: [next] gives the entry's text, reading the piece through [remaining];
     * [consume] makes a head of it the title, [finish] keeps the whole piece as the title and gives no text.
     */
    abstract class Splitter(private val source: CharSequence) : Item(source) {
        abstract suspend fun next(): CharSequence

        fun remaining(): CharSequence = source

        fun consume(head: CharSequence) {
            title = head
        }

        fun finish(): CharSequence {
            consume(source)
            return ""
        }

        override suspend fun load(): CharSequence = next()
    }

    val fragmentScope: CoroutineScope get() = viewLifecycleOwner.lifecycleScope

    private val adapter = ItemAdapter()

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun getRecyclerView(): RecyclerView

    abstract suspend fun buildItems(): ArrayList<Item>

    fun addItem(list: ArrayList<Item>, item: Item) {
        list.add(item)
    }

    private val closed = PublishSubject.create<Unit>()

    /** Shows this page over the activity's content under [tag]; emits once the page is closed. */
    fun attach(fm: FragmentManager, tag: String): Observable<Unit> {
        fm.beginTransaction().add(android.R.id.content, this, tag).addToBackStack(tag).commit()
        return closed
    }

    override fun onDestroy() {
        super.onDestroy()
        closed.onNext(Unit)
        closed.onComplete()
    }

    /** Drops what the page keeps between loads. */
    open fun clearCache() {}

    /** The entries shown. */
    fun items(): List<Item> = adapter.items

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = getRecyclerView()
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        fragmentScope.launch {
            val items = buildItems()
            adapter.items = items
            items.forEachIndexed { position, item ->
                item.text = item.load()
                adapter.notifyItemChanged(position)
            }
        }
    }

    private class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Item> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = "${item.title}: ${item.text}"
            holder.itemView.setOnClickListener { item.onAttach(it.context, holder.bindingAdapterPosition) }
        }

        override fun getItemCount(): Int = items.size
    }
}
