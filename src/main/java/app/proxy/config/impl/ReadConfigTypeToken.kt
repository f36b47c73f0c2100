/*
 * Captures ApiResponse<ProxyConfig> as a full generic type for AppConfigImpl.loadItems' parsing.
 */
package app.proxy.config.impl

import app.ads.provider.ProxyConfig
import app.net.sign.response.ApiResponse
import com.google.gson.reflect.TypeToken

class ReadConfigTypeToken : TypeToken<ApiResponse<ProxyConfig>>()
