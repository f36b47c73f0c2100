package app.ad.params

import ooOoOoo.O00oOoO0.oO00o0OO.oo0o0oO.oO00OO00

data class BillRecord(
    @field:oO00OO00(value = "date") val date: String = "",
    @field:oO00OO00(value = "amount") val amount: String = "",
    @field:oO00OO00(
        value = "desc"
    ) val desc: String = ""
)
