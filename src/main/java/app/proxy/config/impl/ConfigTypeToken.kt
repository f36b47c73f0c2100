/*
 * Captures ApiResponse<AnalyticsEvent> as a full generic type for AppConfigImpl.loadDetail's
 * parsing.
 */
package app.proxy.config.impl

import app.ads.provider.AnalyticsEvent
import app.net.sign.response.ApiResponse
import com.google.gson.reflect.TypeToken

class ConfigTypeToken : TypeToken<ApiResponse<AnalyticsEvent>>()
