package app.ad.params

import com.google.gson.annotations.SerializedName as oO00OO00

data class BillRecord(
    @field:oO00OO00(value = "date") val date: String = "",
    @field:oO00OO00(value = "amount") val amount: String = "",
    @field:oO00OO00(
        value = "desc"
    ) val desc: String = ""
)
