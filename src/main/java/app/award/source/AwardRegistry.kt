/*
 * Wraps JsonStore to load or store a SettingsState under a key, and draws a random title string or
 * award type from weighted pickers.
 */
package app.award.source

import app.award.settings.SettingsState
import app.common.lib.base.data.storage.Challenge
import app.cache.debug.WeightedPicker
import app.remote.json.JsonStore
import com.mc.cpyr.lib_common.dialog.GameAwardType
import io.reactivex.rxjava3.core.Single

internal class AwardRegistry {
    /**
     * The supplier object is the lazy initializer, so each picker is built once, on first access.
     */
    private val textItems: Lazy<WeightedPicker<String>> = lazy(TitleSupplier)
    private val awardTypeItems: Lazy<WeightedPicker<GameAwardType>> = lazy(AwardTypeSupplier)

    fun loadAward(key: String): Single<SettingsState> {
        return JsonStore.loadJson(key, SettingsState::class.java)
    }

    fun getTextItems(): WeightedPicker<String> {
        return textItems.value
    }

    fun getAwardTypes(): WeightedPicker<GameAwardType> {
        return awardTypeItems.value
    }

    fun getTextValue(): String {
        return getTextItems().pick()
    }

    fun getAwardType(): GameAwardType {
        return getAwardTypes().pick()
    }

    /**
     * Stores the settings under the key through JsonStore; the returned Single may be null.
     */
    fun fetchAward(key: String, settings: SettingsState): Single<Challenge>? {
        return JsonStore.store(key, settings)
    }
}
