package app.pages.api

import app.data.remote.model.Challenge
import app.layout.margin.Margins
import app.remote.json.JsonStore
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.o0oOo00O_2

class PageRepository {
    //加载数据
    fun loadAllPages(): o0oOo00O_2<Margins> {
        return JsonStore.loadJson(StringDecryptor.decrypt2(byteArrayOf(), 57), Margins::class.java)
    }

    fun loadPage(margins: Margins): o0oOo00O_2<Challenge> {
        return JsonStore.store(StringDecryptor.decrypt2(byteArrayOf(), 173), margins)
    }

    companion object {
        //类加载时解码，结果不使用
        init {
            StringDecoder.decrypt2(byteArrayOf(), 114)
        }
    }
}
