package lib.social.callback

/** The callback of a social SDK request (WXManager's login and user-info requests); null when there is no answer. */
abstract class AdRequest {
    abstract fun onResult(placement: AdPlacement?)
}
