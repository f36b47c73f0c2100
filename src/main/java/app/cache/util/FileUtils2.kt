/*
 * Resolves cache locations and checks, deletes or hashes paths that may be plain files or content
 * URIs. String-based helpers go through toFile, which yields null for null or empty input, and
 * each caller treats that null as failure. pathExists tries the filesystem first and only then
 * probes the string as a URI through the content resolver. Deletion branches on whether the target
 * is a directory, removing children depth-first before the directory itself.
 */
package app.cache.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileUtils2 {
    fun cacheDirectory(context: Context): File {
        return context.getExternalCacheDir() ?: context.cacheDir
    }

    fun subCacheDirectory(context: Context): File {
        // The child name comes from a decoded constant, and the directory is not created here.
        return File(cacheDirectory(context), StringDecryptor.decrypt(byteArrayOf(), 85))
    }

    fun toFile(path: String?): File? {
        if (path == null || path.isEmpty()) return null
        return File(path)
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun delete(file: File?): Boolean {
        if (file == null) return false
        return if (file.isDirectory) deleteRecursively(file) else deleteFile(file)
    }

    fun deleteFile(file: File?): Boolean {
        // A missing file counts as deleted, while an existing directory yields false without any
        // delete attempt, so directories must go through delete or deleteRecursively.
        return file != null && (!file.exists() || file.isFile && file.delete())
    }

    fun deleteRecursively(file: File?): Boolean {
        if (file == null) return false
        // A missing directory counts as deleted, matching deleteFile, but an existing
        // non-directory returns false.
        if (!file.exists()) return true
        if (!file.isDirectory) return false
        // If listFiles returns null, only the directory itself is deleted, which fails when it
        // still has entries.
        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (f in files) {
                if (f.isFile) {
                    // The walk stops at the first failure, so children deleted earlier stay gone
                    // while later ones remain.
                    if (!f.delete()) return false
                } else if (f.isDirectory) {
                    if (!deleteRecursively(f)) return false
                }
            }
        }
        return file.delete()
    }

    fun uriExists(context: Context, uriPath: String): Boolean {
        var result = false
        // Below API 29 no URI is probed and the result is false.
        if (Build.VERSION.SDK_INT < 29) {
            return result
        }
        val uri: Uri?
        var assetFileDescriptor: AssetFileDescriptor? = null
        try {
            uri = Uri.parse(uriPath)
            // Only whether the open succeeds matters; the descriptor is closed right away.
            assetFileDescriptor = context.contentResolver.openAssetFileDescriptor(
                uri,
                StringDecryptor.decrypt(byteArrayOf(), 121)
            )
        } catch (e: FileNotFoundException) {
            return result
        }
        if (assetFileDescriptor == null) return result
        try {
            // A close failure is ignored because the successful open already showed the URI
            // resolves.
            assetFileDescriptor.close()
        } catch (e: IOException) {
            // not an error
        }
        return true
    }

    fun pathExists(context: Context, path: String): Boolean {
        val file = toFile(path)
        if (file == null) return false
        return if (file.exists()) true else uriExists(context, path)
    }

    fun ensureFileExists(context: Context, file: File): Boolean {
        // The absolute path is passed on, so the URI fallback receives a file path rather than a
        // caller's original string.
        return if (file.exists()) true else pathExists(context, file.absolutePath)
    }

    fun hashToHex(value: String): String {
        if (value.isEmpty()) return value
        try {
            // If the algorithm is unavailable, the exception is printed and the input itself is
            // returned, so callers cannot tell a hash from an unhashed value.
            val messageDigest = MessageDigest.getInstance(StringDecryptor.decrypt(byteArrayOf(), 254))
            val input = value.toByteArray()
            val digest = messageDigest.digest(input)
            val sb = StringBuffer()
            for (b in digest) {
                // Masking with 0xFF maps the signed byte to 0..255, e.g. byte -1 becomes "ff" and
                // byte 10 becomes "a", a single character that gets the decoded prefix.
                val hex = Integer.toHexString(0xFF and b.toInt())
                sb.append(if (hex.length == 1) StringDecoder.decode(byteArrayOf(), 147) + hex else hex)
            }
            return sb.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return value
    }
}
