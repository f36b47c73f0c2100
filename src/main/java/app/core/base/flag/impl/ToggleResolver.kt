package app.core.base.flag.impl

import app.cache.model.ResourceRecord

/** The name a stored record is found under in a scanned folder tree: its path. */
object ToggleResolver {

    fun getResolvedName(record: ResourceRecord): String? = record.path
}
