/*
 * Declares ad lifecycle hooks implementers must supply; onAdShow alone defaults, returning true.
 */
package ad.display

interface AdCallback {

    fun onAdLoaded()

    fun onAdRequested()

    fun onAdRewarded()

    fun onAdImpression()

    fun onAdShow(): Boolean {
        return true
    }

    fun onClick()

    fun onClose()

    fun onError(errorMsg: String)

    fun onAdExpired()

}
