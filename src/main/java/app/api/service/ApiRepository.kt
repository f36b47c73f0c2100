/*
 * Loads resource records by key and decrypts each record's local path and remote URL in place
 * before returning them; the record source is fetched lazily, on the first fetchAll.
 */
package app.api.service

import app.ads.provider.AesCipherUtil
import app.cache.api.RecordSource
import app.cache.model.ResourceRecord
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.api.db.JunkDatabase

class ApiRepository : ApiService {

    /**
     * Looked up once, on the first read of database, not when the repository is constructed.
     */
    val databaseLazy = lazy {
        JunkDatabase.getInstance().recordSource()
    }

    val database: RecordSource
        get() = databaseLazy.value

    fun fetchAll(keys: List<String>): List<ResourceRecord> {
        val data = database.loadRecords(keys)
        // Its return value is unused: records are changed in place, so data already holds the
        // decrypted fields.
        processEntries(data)
        return data
    }

    // Decrypts the stored paths of each record in place and strips the marker text from them.
    fun processEntries(data: List<ResourceRecord>?): List<ResourceRecord>? {
        if (data.isNullOrEmpty()) return data

        data.forEach { entry ->
            val localPath = entry.localPath
            val remoteUrl = entry.remoteUrl

            // Null or empty values stay as stored and are never passed to the decryptor.
            if (!localPath.isNullOrEmpty()) {
                val decrypted = AesCipherUtil.decryptBase64(localPath)
                entry.localPath = decrypted.replace(
                    StringDecryptor.decrypt(byteArrayOf(), 182),
                    ""
                )
            }

            if (!remoteUrl.isNullOrEmpty()) {
                val decrypted = AesCipherUtil.decryptBase64(remoteUrl)
                entry.remoteUrl = decrypted.replace(
                    StringDecoder.decode(byteArrayOf(), 104),
                    ""
                )
            }
        }

        return data
    }
}
