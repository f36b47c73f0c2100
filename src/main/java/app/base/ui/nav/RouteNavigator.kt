package app.base.ui.nav

import android.content.Context
import android.content.ContextWrapper
import app.router.RouteBuilder

/** Navigates from a context: [router] builds the route, [getBaseContext] is what it navigates from. */
class RouteNavigator(context: Context) : ContextWrapper(context) {

    fun router(): RouteBuilder = RouteBuilder.getInstance()
}
