package app.cache.util

import app.util.crypto.string.codec.StringDecoder
import app.util.crypto.StringDecryptor
import app.cache.log.debug
import app.cache.log.warn
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset

/**
 * Utility class for file operations.
 */
object FileUtil {

    init {
        // Decodes a string once on load; the result is not used.
        StringDecryptor.decrypt2(byteArrayOf(), 88)
    }

    /**
     * Writes string content to a file.
     * Creates the file and parent directories if they don't exist.
     * 
     * @param filePath Path where the file should be written
     * @param fileContent Content to write to the file
     * @return true if write was successful, false otherwise
     */
    fun writeFile(filePath: String, fileContent: String): Boolean {
        val TAG = PrefFileName
        TAG.debug(StringDecryptor.decrypt2(byteArrayOf(), 64), StringDecryptor.decrypt2(byteArrayOf(), 97) + filePath)
        if (filePath.isEmpty()) {
            TAG.warn(StringDecryptor.decrypt2(byteArrayOf(), 27), StringDecryptor.decrypt2(byteArrayOf(), 151))
            return false
        }
        val file = File(filePath)
        var outputStream: FileOutputStream? = null
        try {
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
            outputStream = FileOutputStream(file, false)
            outputStream.write(fileContent.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            try {
                outputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return true
    }

    /**
     * Reads string content from a file.
     * Verifies the file before reading.
     * 
     * @param filePath Path to the file to read
     * @return File content as string, or null if read failed
     */
    fun readFile(filePath: String): String? {
        val TAG = PrefFileName
        TAG.debug(StringDecoder.decode(byteArrayOf(), 35), StringDecoder.decode(byteArrayOf(), 31) + filePath)
        if (filePath.isEmpty()) {
            TAG.warn(StringDecryptor.decrypt2(byteArrayOf(), 31), StringDecryptor.decrypt2(byteArrayOf(), 100))
            return null
        }
        val file = File(filePath)
        if (!FileUtils2.ensureFileExists(AppContextHolder.context, file)) {
            TAG.warn(StringDecryptor.decrypt2(byteArrayOf(), 162), StringDecoder.decode(byteArrayOf(), 107))
            return null
        }
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(file)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            return String(buffer, Charset.forName(StringDecryptor.decrypt2(byteArrayOf(), 128)))
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
