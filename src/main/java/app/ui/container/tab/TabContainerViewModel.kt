/*
 * Builds the Fragment for a tab and passes it to a Consumer, wrapped in a Result2. loadData
 * chooses the path by tab type. One type goes to loadCachedData, which asks FragmentRouter for a
 * fragment at once. Any other type runs loadDataSync in a coroutine tied to the activity's
 * lifecycle. A fragment is wrapped with Result2.loading, and every failure becomes Result2.create
 * with a message.
 */
package app.ui.container.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull
import app.auth.settings.Consumer
import app.auth.settings.Result2
import app.fragment.navigation.FragmentRouter
import app.ui.tabs.TabBadgeHelper
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class TabContainerViewModel : ViewModel() {
    
    companion object {
        // Decoded once when the class loads; the result is not used
        init { StringDecoder.decrypt(byteArrayOf(), 125) }
    }
    
    
    /**
     * Never throws an error to the caller. Missing tab info, an empty fragment source and any
     * Throwable while awaiting each become a Result2.create carrying its own message.
     */
    suspend fun loadDataSync(activity: FragmentActivity, tabType: String): Result2<Fragment> {
        val tabInfo = TabBadgeHelper.findFirstByType(tabType)
            ?: return Result2.create(message = StringDecryptor.decrypt2(byteArrayOf(), 185))

        val fragmentSource = TabBadgeHelper.createFragment(activity, tabInfo)
        val result: Result2<Fragment>? = try {
            when (val fragmentResult = fragmentSource.awaitFirstOrNull()) {
                null -> Result2.create(message = StringDecoder.decrypt(byteArrayOf(), 103))
                else -> Result2.loading(fragmentResult)
            }
        } catch (e: Throwable) {
            // The exception is only printed; the caller gets the generic message and not the
            // exception.
            e.printStackTrace()
            Result2.create(message = StringDecryptor.decrypt2(byteArrayOf(), 5))
        }

        return result ?: Result2.create(message = StringDecryptor.decrypt2(byteArrayOf(), 55))
    }
    
    /**
     * Runs on the caller's thread and calls consumer once, before returning.
     */
    fun loadCachedData(activity: FragmentActivity, tabType: String, consumer: Consumer<Result2<Fragment>>) {

        when (val fragmentResult = FragmentRouter.get().createFragment(
            position = 0,
            route = StringDecoder.decrypt(byteArrayOf(), 155)
        )) {
            null -> Result2.create(message = StringDecryptor.decrypt2(byteArrayOf(), 252))
            else -> Result2.loading(fragmentResult)
        }.also {
            consumer.accept(it)
        }
    }
    
    fun loadData(activity: FragmentActivity, tabType: String, consumer: Consumer<Result2<Fragment>>) {
        when (tabType) {
            StringDecoder.decrypt(byteArrayOf(), 41) -> {
                loadCachedData(activity, tabType, consumer)
            }
            else -> {
                // The consumer runs after loadData returns, and never runs if the lifecycle scope
                // is cancelled first.
                activity.lifecycleScope.launch {
                    val result = loadDataSync(activity, tabType)
                    consumer.accept(result)
                }
            }
        }
    }
}
