package app.config.assets

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object AssetConfig {
    @JvmStatic fun assetDir(): String = ""
}
