/*
 * Defines a contract that loads records for a list of paths.
 */
package app.cache.api

import app.cache.model.ResourceRecord

interface RecordSource {
    fun loadRecords(paths: List<String?>?): List<ResourceRecord?>?
}
