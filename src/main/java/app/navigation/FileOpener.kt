/*
 * Opens a local file in an external app: open() normalizes a file: URI or plain path,
 * toContentUri() wraps it in a Uri, and an Intent with that Uri and a decoded type is started.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.base.log.Logger
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import java.io.File

class FileOpener : Opener {

    /**
     * API 24 and later get a FileProvider Uri whose authority is the package name plus a decoded
     * suffix; older releases get a file Uri.
     */
    fun toContentUri(context: Context, path: String): Uri {
        val useFileProvider = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        val file = File(path)
        return if (useFileProvider) {
            FileProvider.getUriForFile(
                context,
                context.packageName + StringDecoder.decode(byteArrayOf(), 246),
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }

    override fun open(context: Context, contentPath: String) {
        var filePath = contentPath
        Logger.debug(StringDecoder.decode(byteArrayOf(), 131) + filePath)

        var file: File? = null
        try {
            val uri = Uri.parse(contentPath)
            file = uri.toFile()
        } catch (e: Exception) {
            // ignore
        }

        if (file != null) {
            filePath = file.absolutePath
        }

        val intent = Intent(StringDecoder.decode(byteArrayOf(), 124))
        val contentUri: Uri = toContentUri(context, filePath)
        intent.setDataAndType(contentUri, StringDecryptor.decrypt(byteArrayOf(), 109))
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
