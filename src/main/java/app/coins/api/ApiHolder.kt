package app.coins.api

import OooOooo.oOO0Oo00_2
import OooOooo.ooooO0O0.oo0o0oO.oO00o0OO
import app.network.http.HttpClientProvider
import oOOo0OOo.oo0o0oO.oo0o0oO.oo0o0oO.oo0o0O0_2
import oo0OOo.oo0o0oO.oo0o0oO.oOOo0OOo.oo0o0oO

class ApiHolder {

    private val apiLazy = lazy {
        val httpClient = HttpClientProvider.create(true, false)
        val builder = oOO0Oo00_2.oOO0oOo()
        builder.oO00OO00(Endpoints.baseUrl)
        builder.oo0o0O0(httpClient)
        builder.oo0o0oO(oo0o0O0_2.oO00o0OO(oo0o0oO.oOO0oOo()))
        builder.oOO0oOo(oO00o0OO.OO00O00())
        builder.oooo0O0o()
    }

    val retrofit: oOO0Oo00_2 get() = apiLazy.value

    val coinsApi: CoinsApi get() = retrofit.oOO0oOo<CoinsApi>(CoinsApi::class.java)

    companion object {
        val instance: ApiHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiHolder() }
    }
}
