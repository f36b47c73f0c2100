package app.crash.report

import app.data.res.xml.AssetXmlLoader
import app.util.crypto.strings.decode.ByteStringDecoder
import app.util.crypto.StringDecryptor
import java.io.InputStream

class AssetReader : AssetXmlLoader() {
    override fun openStream(): InputStream = context.assets.open(StringDecryptor.decrypt(byteArrayOf(), 61))

    override val sourceName: String get() = ByteStringDecoder.decode(byteArrayOf(), 31)

    companion object {
        val instance: AssetReader by lazy {
            // Reads the items once right after creation.
            AssetReader().apply { items }
        }

        init {
            // Decoded when the class loads; the result is not kept.
            ByteStringDecoder.decode(byteArrayOf(), 22)
        }
    }
}
