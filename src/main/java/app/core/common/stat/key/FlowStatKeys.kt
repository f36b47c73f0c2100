package app.core.common.stat.key

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object FlowStatKeys {
    @JvmStatic fun adClickEvent(): String = ""
    @JvmStatic fun adCloseEvent(): String = ""
    @JvmStatic fun adPlacementId(): String = ""
    @JvmStatic fun adShowEvent(): String = ""
    @JvmStatic fun flowEntryEvent(): String = ""
    @JvmStatic fun preparePageKeys(): String = ""
    @JvmStatic fun prepareProviderKeys(): String = ""
    @JvmStatic fun routeCreateEvent(): String = ""
    @JvmStatic fun routeLogPrefix(): String = ""
    @JvmStatic fun routeTriggerEvent(): String = ""
}
