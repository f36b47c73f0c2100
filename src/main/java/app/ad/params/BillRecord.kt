/*
 * Gson-mapped bill entry whose date, amount and description are all strings that default to empty.
 */
package app.ad.params

import com.google.gson.annotations.SerializedName

data class BillRecord(
    @field:SerializedName(value = "date") val date: String = "",
    @field:SerializedName(value = "amount") val amount: String = "",
    @field:SerializedName(
        value = "desc"
    ) val desc: String = ""
)
