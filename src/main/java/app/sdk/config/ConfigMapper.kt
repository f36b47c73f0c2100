/*
 * Translates between plain integers and the library's CFGCODE and CFGTYPE enums for
 * CfgResultChecker and AdConfigProvider.
 */
package app.sdk.config

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

object ConfigMapper {

    // 将整数结果码映射为 CFGCODE，未知值按连接错误处理
    fun toCfgCode(index: Int): CFGCODE = when (index) {
        0 -> CFGCODE.SUCCESS
        1 -> CFGCODE.FAIL_TASKING
        2 -> CFGCODE.FAIL_EXPIRES
        3 -> CFGCODE.FAIL_NET
        4 -> CFGCODE.FAIL_CONNECT_ERROR
        5 -> CFGCODE.FAIL_CONFIG_ERROR
        6 -> CFGCODE.FAIL_APIGET
        7 -> CFGCODE.FAIL_DEBUG
        8 -> CFGCODE.FAIL_ADFLAG
        else -> CFGCODE.FAIL_CONNECT_ERROR
    }

    /**
     * The numbers are fixed here rather than taken from enum ordinals. The when has no else
     * branch, so each CFGTYPE constant needs its own branch.
     */
    fun toCfgTypeIndex(type: CFGTYPE): Int = when (type) {
        CFGTYPE.CTYPE_MM -> 0
        CFGTYPE.CTYPE_AD -> 1
        CFGTYPE.CTYPE_XYX -> 2
        CFGTYPE.CTYPE_GAME -> 3
    }
}
