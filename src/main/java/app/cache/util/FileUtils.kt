/*
 * Provides path and file helpers: turning strings into File objects, checking whether a path
 * exists on disk or as a readable content URI, building directory paths under external storage,
 * and deleting files or directory trees. Deletion goes through delete(File), which sends
 * directories to deleteRecursively and everything else to deleteFileIfPresent. joinWithBaseDir
 * calls getBaseDirectory, which calls getExternalStoragePath. At each step an empty string means
 * storage is unavailable, and it is passed along instead of throwing.
 */
package app.cache.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils {
    /**
     * Null and empty strings both give null, so callers treat them alike as having no file.
     */
    fun toFile(path: String?): File? {
        return if (path != null && path.isNotEmpty()) File(path) else null
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    /** Check whether the file path or any URI behind it is available.  */
    fun isFileAvailable(context: Context, path: String): Boolean {
        val file = toFile(path)
        if (file != null) {
            val exist = file.exists()
            return if (exist) {
                true
            } else {
                // A missing file falls back to reading the same string as a content URI, which can
                // only succeed on Android Q and later.
                isContentUriReadable(context, path)
            }
        }
        // Reached only for a null or empty path, since toFile returns null then.
        return false
    }

    fun buildDirPath(
        relativePath: String
    ): String {
        // Places the caller's relative path between fixed segments using the platform separator;
        // nothing is checked for existence or created here.
        val dirPath = StringDecoder.decode(byteArrayOf(), 22) +
                File.separatorChar +
                StringDecoder.decode(byteArrayOf(), 146) +
                File.separatorChar +
                relativePath + File.separatorChar +
                StringDecryptor.decrypt2(byteArrayOf(), 35)
        return dirPath
    }

    fun joinWithBaseDir(relativePath: String): String {
        val baseDir = getBaseDirectory()
        // An empty base directory gives an empty result rather than a path starting with a
        // separator.
        return if (baseDir.isNotEmpty()) {
            baseDir + File.separatorChar + relativePath
        } else {
            ""
        }
    }

    private fun deleteFileIfPresent(target: File?): Boolean {
        // An already absent file counts as deleted; a directory, or a delete that fails, returns
        // false.
        return target != null && (!target.exists() || (target.isFile && target.delete()))
    }

    fun getExternalStoragePath(): String {
        return if (Environment.getExternalStorageState() == StringDecoder.decode(
                byteArrayOf(), 22
            )
        ) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
    }

    /**
     * Deletes depth first and stops at the first failure, so entries not yet reached stay in
     * place; a missing path counts as success and a plain file as failure.
     */
    fun deleteRecursively(path: File?): Boolean {
        if (path == null) {
            return false
        }
        if (!path.exists()) {
            return true
        }
        if (!path.isDirectory) {
            return false
        }
        // If listFiles returns null, only the directory itself is deleted, and that fails when the
        // directory still has contents.
        val files = path.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isFile) {
                    if (!file.delete()) {
                        return false
                    }
                } else if (file.isDirectory) {
                    if (!deleteRecursively(file)) {
                        return false
                    }
                }
            }
        }
        // The directory goes last, because File.delete cannot remove a directory that still has
        // entries.
        return path.delete()
    }

    /** Detect if a uri refers to a readable file . */
    private fun isContentUriReadable(context: Context, fileUri: String?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val uri = Uri.parse(fileUri)
                // Opening a descriptor proves the URI is readable; it is closed at once and any
                // close error is ignored because the check has already passed.
                val fd = context.contentResolver
                    .openAssetFileDescriptor(uri, StringDecoder.decode(byteArrayOf(), 129))
                if (fd == null) {
                    false
                } else {
                    try {
                        fd.close()
                    } catch (ignored: IOException) {
                    }
                    true
                }
            } catch (ignored: FileNotFoundException) {
                false
            }
        } else {
            false
        }
    }

    fun getBaseDirectory(): String {
        val externalStorage = getExternalStoragePath()
        return if (externalStorage.isNotEmpty()) {
            externalStorage +
                    File.separatorChar +
                    StringDecryptor.decrypt2(byteArrayOf(), 196) +
                    File.separatorChar +
                    StringDecryptor.decrypt2(byteArrayOf(), 143)
        } else {
            ""
        }
    }

    /**
     * Null gives false; directories are removed with their contents, and anything else goes
     * through deleteFileIfPresent.
     */
    fun delete(target: File?): Boolean {
        if (target == null) {
            return false
        }
        return if (target.isDirectory) {
            deleteRecursively(target)
        } else {
            deleteFileIfPresent(target)
        }
    }


}
