/*
 * Holds four optional integer body values, null by default, extending Timestamped.
 */
package app.body

import app.remote.json.Timestamped

data class BodyDataBase(
    var gender: Int? = null,
    var birth: Int? = null,
    var height: Int? = null,
    var weight: Int? = null
) : Timestamped()
