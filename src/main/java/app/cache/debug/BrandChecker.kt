package app.cache.debug

import android.os.Build

/**
 * Tells whether the device's brand is one that the app leaves out of its runtime permission requests.
 */
object BrandChecker {

    private val excludedBrands = emptySet<String>()

    fun isExcludedBrand(): Boolean = Build.BRAND.lowercase() in excludedBrands
}
