/*
 * Holds a screen's menu entries, user info, a list of flag pairs and a counter, all exposed as
 * LiveData. buildSections publishes the menu, then restores the flags and counter from a JSON
 * snapshot kept in PrefStore under cacheKey. The snapshot is replaced with defaults once the local
 * midnight after its saved timestamp has passed. Clicks and reward requests go through the
 * repository flow, change items or counter, and then rewrite the snapshot with the current time.
 */
package app.login.viewmodel

import android.util.Log
import app.ad.params.AwardInfo
import app.ad.params.UserInfo2
import app.crash.report.SystemInfoReporter
import app.cache.debug.DeviceUtils
import androidx.lifecycle.MutableLiveData
import app.login.DrawableIds
import app.prefs.PrefStore
import app.prefs.flags.BoolPair
import app.prefs.item.ActionItem
import app.rpg.repository.flow.HomeRepository
import app.util.launchInScope
import app.util.crypto.StringCipher
import app.util.crypto.StringDecryptor
import app.context.AppContext.showToast
import com.google.gson.Gson
import com.mc.cpyr.rgp.model.data.AwardScene
import java.util.TimeZone
import kotlinx.coroutines.flow.collect

/**
 * ViewModel，负责管理用户信息、列表项状态以及相关业务逻辑。
 */
class ItemState(repo: HomeRepository) : RepositoryViewModel(repo) {

    /** 菜单项列表 LiveData */
    val sectionsLiveData = MutableLiveData<List<ActionItem>>()

    /** 当前用户信息 LiveData */
    val userLiveData = MutableLiveData<UserInfo2>()

    /** 列表项状态 LiveData */
    val itemsLiveData = MutableLiveData<MutableList<BoolPair>>()

    /** 列表项状态，用于控制显示和可用性 */
    var items: MutableList<BoolPair> = mutableListOf()

    /** 奖励请求结果 */
    val eventState = MutableLiveData<AwardInfo>()

    /** 计数器，随缓存一起保存 */
    val counter = MutableLiveData<Int>()

    /** 持久化缓存的键 */
    val cacheKey = StringDecryptor.decrypt(byteArrayOf(), 201)

    /**
     * 构建菜单项列表并加载缓存
     */
    fun buildSections() {
        // Each entry pairs an icon and a label with an optional subtitle and a click action; the
        // first shows the device serial and does nothing when clicked.
        val sections = mutableListOf<ActionItem>().apply {
            add(ActionItem(DrawableIds.icDeviceId, StringCipher.decrypt(byteArrayOf(), 117), "${DeviceUtils.getDeviceSn()}") {})
            add(ActionItem(DrawableIds.icReportInfo, StringCipher.decrypt(byteArrayOf(), 89), null) {
                SystemInfoReporter.reportInfo()
            })
            add(ActionItem(DrawableIds.icReportError, StringCipher.decrypt(byteArrayOf(), 166), null) {
                SystemInfoReporter.reportError()
            })
        }
        sectionsLiveData.setValue(sections)
        // Runs after the menu is published, so the menu is shown whatever state the cache is in.
        loadCache()
    }

    /** 延迟读取的缓存 JSON */
    val title: String? by lazy { PrefStore.getString(cacheKey) }

    /**
     * 加载缓存数据
     */
    private fun loadCache() {
        Log.e(StringCipher.decrypt(byteArrayOf(), 161), StringDecryptor.decrypt(byteArrayOf(), 238) + title)
        // A missing or empty snapshot gets default flags and is written at once, so the next
        // launch has a timestamp to check.
        if (!title.isNullOrEmpty()) {
            val cache = Gson().fromJson(title, RewardBatch::class.java)
            // The snapshot's amount field holds the time it was saved.
            if (isExpired(cache.amount)) {
                addDefaultItems()
                saveCache()
            } else {
                counter.postValue(cache.count)
                // The cached list is copied, so itemsLiveData and later edits share this new items
                // list.
                items = cache.items.toMutableList()
                itemsLiveData.setValue(items)
            }
        } else {
            addDefaultItems()
            PrefStore.putString(cacheKey, Gson().toJson(
                RewardBatch(System.currentTimeMillis(), items, counter.value!!)
            ))
        }
    }

    /**
     * 判断当前时间是否已到 time 之后的下一个本地零点
     */
    fun isExpired(time: Long): Boolean {
        val now = System.currentTimeMillis()
        val offset = TimeZone.getDefault().rawOffset
        // Gives the next local midnight after time; for example, with time 0 and an offset of
        // 28800000 (UTC+8), next is 86400000 - 28800000 = 57600000.
        val next = time + 86400000 - (offset + time) % 86400000
        Log.e(StringDecryptor.decrypt(byteArrayOf(), 165), StringCipher.decrypt(byteArrayOf(), 189) + next)
        return now >= next
    }

    /**
     * 计数加一并保存缓存
     */
    fun incrementCounter() {
        // Relies on counter already holding a value, which loadCache sets on each of its paths.
        counter.setValue(counter.value!! + 1)
        saveCache()
    }

    /**
     * 列表项点击回调
     */
    fun onItemClicked(index: Int, onAction: (Boolean) -> Unit) {
        val flag: BoolPair? = items[index]
        if (flag != null) {
            // Fires a reward request when the flag's the is set or examined is clear; otherwise
            // the caller is told true and nothing else happens.
            if (flag.the || !flag.examined) {
                onAction(false)
                itemsLiveData.postValue(items)
                // autoUpdate stays false here, so a successful reply raises counter rather than
                // advancing the flags.
                requestData(StringCipher.decrypt(byteArrayOf(), 236), AwardScene.newredpack.name)
                saveCache()
            } else onAction(true)
        }
    }

    /**
     * 添加默认列表项状态
     */
    private fun addDefaultItems() {
        // Appends four pairs to items, and only the first starts with examined set.
        items.apply {
            add(BoolPair(false, true))
            add(BoolPair(false, false))
            add(BoolPair(false, false))
            add(BoolPair(false, false))
        }
        itemsLiveData.setValue(items)
        counter.setValue(0)
    }

    /**
     * 保存缓存
     */
    private fun saveCache() {
        PrefStore.putString(cacheKey, Gson().toJson(
            RewardBatch(System.currentTimeMillis(), items, counter.value!!)
        ))
    }

    /**
     * 请求奖励数据
     */
    fun requestData(type: String, scene: String, autoUpdate: Boolean = false, pos: Int = 0) {
        // The collect block runs once for each resource the flow emits, and refreshState follows
        // each one.
        launchInScope(this) {
            setError("")
            repository.fetchItems(type, scene).collect { resource ->
                if (resource.isSuccess()) {
                    val info = resource.data
                    eventState.postValue(info!!)
                    if (autoUpdate) {
                        // Marks the flag at pos as taken and sets examined on the next pair, if
                        // one exists.
                        val flag = items[pos]
                        flag.examined = false
                        flag.the = true
                        items[pos] = flag
                        if (items.size > pos + 1) items[pos + 1].examined = true
                        itemsLiveData.postValue(items)
                    } else counter.setValue(counter.value!! + 1)
                    // Saved after each successful reply, so the snapshot's timestamp moves
                    // forward.
                    saveCache()
                } else if (resource.isError()) showToast(resource.message().toString())
                refreshState()
            }
        }
    }

    /**
     * 加载用户信息
     */
    fun loadData() {
        launchInScope(this) {
            val result = repository.userInfo()
            // Sets userLiveData to the result's data as returned, even if it is null.
            userLiveData.setValue(result.data)
        }
    }
}
