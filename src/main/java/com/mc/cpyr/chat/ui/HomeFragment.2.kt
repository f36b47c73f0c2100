/*
 * Sets up the home screen. onViewCreated binds the fragment and its view model to the layout,
 * prepares the item adapter for the current session, and registers a callback that selects the
 * first item in the view model whenever the adapter reports a change. It also adds a layout
 * listener to the chart container that fires once, then posts a task that finds the chart view,
 * builds a chart handler and attaches it to the activity. The companion's accessors let the nested
 * classes reach the fragment's binding, view model and session id through a fragment reference.
 */
package com.mc.cpyr.chat.ui

import android.os.Bundle
import android.view.View
import com.mc.cpyr.chat.guide.ChartComponent
import app.ui.listener.ClickHandler
import vendor.chat.base.guide.builder.ChartBuilder
import vendor.chat.base.home.ItemType
import vendor.chat.base.home.LazyFactory
import app.ui.adapter.ItemAdapter
import app.chat.conversation.ContentItem
import app.chat.conversation.ConversationItem
import vendor.chat.base.home.viewmodel.HomeViewModel
import vendor.core.android.base.log.ErrorReporter.LogGate
import vendor.core.android.base.log.ErrorReporter.Logger
import vendor.core.android.base.ui.thread.poster.UiPoster
import vendor.list.recycler.adapter.base.route.RouteEntry
import vendor.text.codec.impl.strings.StringDecoder
import app.util.crypto.StringDecryptor

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {

    companion object {
        private fun binding(f: HomeFragment) = f.mViewFragmentBinding
        private fun viewModelOf(f: HomeFragment) = f.mViewModel
        private fun sessionIdOf(f: HomeFragment) = f.mSessionId
    }

    override val viewModel: Class<HomeViewModel>
        get() = HomeViewModel::class.java

    override fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        binding(this).ui = this
        binding(this).vm = viewModelOf(this)
        viewModelOf(this).setupItemAdapter(sessionIdOf(this))

        // The callback takes binding.adapter with !!, so this throws if the binding has no adapter
        // by this point.
        viewModelOf(this).setDataLoadCallback(
            DataLoadCallback(binding(this).adapter!!, this)
        )

        wireTopCard()
    }


    /** Shows the guide on the top card once the chart container has been laid out */
    private fun wireTopCard() {
        // The handler starts as null and is filled in by ChartSetupTask once the chart is built.
        binding(this).chartContainer.addOnLayoutChangeListener(ChartLayoutListener(this, null))
    }

    class ChartLayoutListener(
        private val fragment: HomeFragment,
        private var handler: ClickHandler?
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Removing itself first means later layout passes never rebuild the chart, so setup
            // runs only after the first layout.
            v.removeOnLayoutChangeListener(this)
            // The setup is posted rather than run inside the layout callback, and the task reads
            // the container's child when it runs.
            UiPoster.of(fragment).post(ChartSetupTask(this))
        }

        class ChartSetupTask(
            private val outer: ChartLayoutListener
        ) : Runnable {

            override fun run() {
                // Stops quietly if the container has no child yet.
                val inflatedChartView = binding(outer.fragment).chartContainer.getChildAt(0) ?: return
                if (LogGate.isLoggable(1)) {
                    Logger.tag(StringDecoder.decode(byteArrayOf(), 12) + HomeFragment::class.java.simpleName)
                        .debug(StringDecoder.decode(byteArrayOf(), 3) + inflatedChartView)
                }

                // Stops quietly if the child holds no view with the chart id.
                val graphView = inflatedChartView.findViewById<View>(LazyFactory.chartViewId) ?: return

                // Build and configure the chart handler
                val chartBuilder = ChartBuilder()
                // The layout values below are passed to the builder as fixed numbers, and the
                // three listeners each receive this task.
                chartBuilder.attachTo(graphView)
                chartBuilder.setMaxHeight(150)
                chartBuilder.setPadding(10)
                chartBuilder.setAnimated(false)
                chartBuilder.setShowLegend(false)
                chartBuilder.setMarginStart(20)
                chartBuilder.setMarginTop(20)
                chartBuilder.setMarginEnd(20)
                chartBuilder.setCornerRadius(8)
                chartBuilder.setComponent(ChartComponent(outer.fragment.requireActivity()))
                chartBuilder.setOnClickListener(ClickListener(this))
                chartBuilder.setOnFocusChangeListener(FocusChangeListener(this))
                chartBuilder.setOnDismissListener(DialogDismissListener(this))

                // Replaces the listener's handler, which was null until now, with the newly built
                // handler.
                outer.handler = chartBuilder.build(outer.fragment.requireActivity())
                outer.handler?.attach(outer.fragment.requireActivity())
            }
        }
    }

    /** Selects the first item of the adapter for the current session when the data changes */
    class DataLoadCallback(
        private val adapter: ItemAdapter,
        private val fragment: HomeFragment
    ) : RouteEntry {

        override fun onItemChanged() {
            if (LogGate.isLoggable(1)) {
                Logger.tag(StringDecoder.decode(byteArrayOf(), 206) + ItemAdapter::class.java.simpleName)
                    .debug(StringDecryptor.decode(byteArrayOf(), 150))
            }

            // An empty adapter leaves the selection unchanged.
            val entry = adapter.data.firstOrNull() ?: return
            // The value depends on the entry's type: colorValue for a CONTENT item, otherwise
            // unreadCount from a ConversationItem.
            val value = if (entry.type == ItemType.CONTENT)
                (entry as ContentItem).colorValue
            else
                (entry as ConversationItem).unreadCount

            val vm = viewModelOf(this@DataLoadCallback.fragment)
            // The session id is forced non-null, so this throws if the fragment has no session id
            // when data arrives.
            vm.selectItem(sessionIdOf(this@DataLoadCallback.fragment)!!, value, true)
        }
    }
}
