/*
 * Declares lookups that return string lists capped by a count, single PrizeInfo matches keyed by
 * two strings, and a fallback PrizeInfo; every parameter is nullable, so an implementation has to
 * handle null terms.
 */
package app.lookup.api

import app.award.model.PrizeInfo

/** The phrase DAO; [RecordDaoImpl] is its Room implementation. */
interface LookupApi {

    fun findNames(term: String?, limit: Int): List<String>

    fun findValues(prefix: String?, count: Int): List<String>

    fun listKeys(term: String?, limit: Int): List<String>

    fun listItems(term: String?, limit: Int): List<String>

    fun findRecord(key: String?, value: String?): PrizeInfo?

    fun findEntry(term: String?, locale: String?): PrizeInfo?

    fun resolveRecord(phrase: String?, code: String?): PrizeInfo?

    fun lookupEntry(phrase: String?, locale: String?): PrizeInfo?

    fun getDefault(): PrizeInfo?
}
