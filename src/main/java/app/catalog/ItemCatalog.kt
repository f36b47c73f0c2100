package app.catalog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.model.playlist.NamedValue
import cn.mtjandroidkc.plpctseasy.R

/**
 * The wallet tab's menus: the feature grid (app.menu.adapter.MenuAdapter) and the product grid
 * (app.menu.adapter.ShortcutAdapter). Each item is its icon, title and subtitle; the adapters act on an item
 * by its position.
 */
class ItemCatalog(application: Application) : AndroidViewModel(application) {

    fun getFeatureItems(): List<NamedValue> = items(R.array.purse_feature_titles)

    fun getProductItems(): List<NamedValue> = items(R.array.purse_product_titles)

    private fun items(titles: Int): List<NamedValue> =
        getApplication<Application>().resources.getStringArray(titles)
            .map { NamedValue(R.drawable.purse_menu_icon, it, "") }
}
