package app.ui.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Base of the bindings that show a view model's LiveData: once both [viewModel] and the lifecycle owner are
 * set, [observe] subscribes its views; a new view model drops the old subscriptions.
 */
abstract class ViewModelBinding<VM : Any>(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 0) {

    private var dirty = false
    private var observed: VM? = null
    private val observers = ArrayList<Pair<LiveData<*>, Observer<*>>>()

    var viewModel: VM? = null
        set(value) {
            field = value
            onViewModelSet(value)
            dirty = true
            requestRebind()
        }

    /** Called when [viewModel] is set, before the rebind. */
    protected open fun onViewModelSet(vm: VM?) = Unit

    /** Subscribes the views to [vm] with [watch]. */
    protected abstract fun observe(vm: VM)

    protected fun <T> watch(data: LiveData<T>, onChanged: (T?) -> Unit) {
        val observer = Observer<T> { onChanged(it) }
        data.observe(lifecycleOwner!!, observer)
        observers.add(data to observer)
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        val vm = viewModel
        val owner = lifecycleOwner
        if (vm !== observed) {
            observers.forEach { (data, observer) -> (data as LiveData<Any?>).removeObserver(observer as Observer<Any?>) }
            observers.clear()
            observed = null
        }
        if (vm != null && owner != null && observed == null) {
            observe(vm)
            observed = vm
        }
        dirty = vm != null && owner == null
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
