package app.proxy.config.impl

import app.ads.provider.AnalyticsEvent
import app.net.sign.response.ApiResponse
import ooOoOoo.O00oOoO0.oO00o0OO.oO00OO00.oo0o0oO

class ConfigTypeToken : oo0o0oO<ApiResponse<AnalyticsEvent>>()
