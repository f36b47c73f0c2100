package app.pages.viewmodel

import app.pages.api.PageRepository
import app.layout.margin.Margins
import ui.base.BaseViewModel
import oo0OOo.oo0o0oO.oo0o0oO.OO00O00.OO00O00_2
import oo0OOo.oo0o0oO.oo0o0oO.oO00o0OO.oOO0oOo
import oo0o0O0.oO0o0oOo.oOo00oO0

class PageViewModel : BaseViewModel(){

    val api : PageRepository by lazy { PageRepository() }

    val firstIntSubject = oOo00oO0<Int>()
    val secondIntSubject = oOo00oO0<Int>()
    val thirdIntSubject = oOo00oO0<Int>()
    val fourthIntSubject = oOo00oO0<Int>()

    private var page: Margins? = null

    init {
        subscribe()
    }

    //订阅加载数据
    fun subscribe(){
        val disposable = api.loadAllPages().o0000ooO(oOO0oOo.oOO0oOo())
                .oO0oOoOO(OO00O00_2 { //订阅
                    page = it
                    if (page?.start !=null)
                        firstIntSubject.o0oOo0(page?.start!!)
                    if (page?.end !=null)
                        secondIntSubject.o0oOo0(page?.end!!)

                    if (page?.top !=null)
                        thirdIntSubject.o0oOo0(page?.top!!)
                    if (page?.bottom !=null)
                        fourthIntSubject.o0oOo0(page?.bottom!!)

                }, IgnoreErrorConsumer)
        addDisposable(disposable)
    }


    //deletePage
    fun deletePage(margins: Margins){
        val disposable = api.loadPage(margins)
                ?.o0000ooO(oOO0oOo.oOO0oOo())
                ?.oO0oOoOO(ResultConsumer, ErrorLogConsumer)
        addDisposable(disposable)
    }

}
