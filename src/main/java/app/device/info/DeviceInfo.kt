package app.device.info

import app.ad.params.DeviceInfo2
import app.livedata.sync.ParamSigner

/** The device and app facts every analytics event carries: the fields of [DeviceInfo2], by their JSON names. */
class DeviceInfo private constructor() {

    /** The facts as a fresh map; with [ignoreEmpty] the empty values are left out (as ParamSigner.joinParams does). */
    fun collectInfo(ignoreEmpty: Boolean): MutableMap<String, String> {
        val info = LinkedHashMap<String, String>()
        ParamSigner.parseParams(DeviceInfo2()).forEach { (key, value) ->
            if (!ignoreEmpty || value.isNotEmpty()) info[key] = value
        }
        return info
    }

    companion object {
        val instance: DeviceInfo by lazy { DeviceInfo() }
    }
}
