/*
 * Holds one resource's metadata as a data class; every field is nullable, and only localPath and
 * remoteUrl can be reassigned.
 */
package app.cache.model

import app.util.crypto.StringDecoder

data class ResourceRecord (
     val recordId: Long? = 0,
     val path: String?,
     val name: String?,
     val width: Int?,
     val height: Int?,
     val mimeType: String?,
     var localPath: String?,
     var remoteUrl: String? = StringDecoder.decode(byteArrayOf(), 173),
     val state: Int?,
     val tag: String? = ""
)
