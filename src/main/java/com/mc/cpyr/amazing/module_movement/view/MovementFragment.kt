/*
 * A routed screen that shows a vertical list of playlist group items from a fragment-scoped view
 * model, with a styled title and an ad slot above it. initViews sets up the recycler view, title
 * and ad first, then the title bar buttons, and then observes resultSubject so that each emitted
 * group replaces the adapter's rows. Tapping a row that is not yet enabled flips its flag, redraws
 * that row and reports the row's position to the view model.
 */
package com.mc.cpyr.amazing.module_movement.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.amazing.module_movement.databinding.MovementBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.livedata.sync.RouteNavigator
import app.ui.util2.ToastUtils
import app.anim.transition.SpanStyler
import app.util.crypto.ByteStringDecoder
import app.util.crypto.StringDecryptor
import ad.display.AdManager
import app.data.model.playlist.Playlist
import app.history.log.HistoryStore
import ui.base.BaseViewModel
import ui.base.BindingFragment
import ui.goods.adapter.GoodsAdapter

@Route(path = "/movement/page/home")
class MovementFragment : BindingFragment<MovementBinding>() {

    /**
     * Built on first access with NewInstanceFactory and scoped to this fragment; the same instance
     * is handed out by getViewModelProvider.
     */
    private val viewModel: HistoryStore by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[HistoryStore::class.java]
    }

    /**
     * Created with the fragment and attached in initRecyclerView, so observed data and clicks all
     * go through this one instance.
     */
    private val adapter: GoodsAdapter = GoodsAdapter()

    private fun bindTitle() {
        binding.titleText.text = SpanStyler.styleKeywordsColor(
            ByteStringDecoder.decrypt2(byteArrayOf(), 229), arrayOf(), Color.parseColor(ByteStringDecoder.decrypt2(byteArrayOf(), 159)), false
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MovementBinding {
        return MovementBinding.inflate(inflater, container, false)
    }

    private fun loadAd() {
        // The callback ignores every status, so a failed or closed ad leaves the container as it
        // is.
        AdManager.showAdInto(
            StringDecryptor.decrypt2(byteArrayOf(), 202),
            binding.adContainer,
            this,
            AdManager.createAdFactory(),
            // ad status updates need no handling here
            { _: AdStatus -> }
        )
    }

    override fun initViews() {
        initRecyclerView()
        bindTitle()
        loadAd()

        binding.titleBar.setBackClickListener { requireActivity().finish() }

        // The menu button opens another route from this fragment's context and leaves this screen
        // in place.
        binding.titleBar.setMenuClickListener { RouteNavigator.navigateFromContext(requireContext(), StringDecryptor.decrypt2(byteArrayOf(), 157)) }

        // Each emission replaces the whole list; a null group passes null items to setList.
        viewModel.resultSubject.observe(this, Observer<Playlist.Group> {
            adapter.setList(it?.items)
        })
    }

    override fun getViewModelProvider(): BaseViewModel {
        return viewModel
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        adapter.setOnItemClickListener { adapter, view, position ->
            val item: Playlist.Group.Item? = adapter.data[position] as? Playlist.Group.Item
            // an item that is already marked only shows a toast
            if (item != null && item.enabled){
                ToastUtils.showLong(StringDecryptor.decrypt2(byteArrayOf(), 39))
                return@setOnItemClickListener
            }
            // The flag is set and the row redrawn before the view model hears of it, so the list
            // shows the change at once; the view model gets only the index, not the item.
            item?.enabled = true
            adapter.notifyItemChanged(position)
            viewModel.markCompleted(position)

        }
    }
}
