/*
 * Loads one Margins object at construction and republishes its start, end, top and bottom through
 * four LiveData fields on the main thread. deletePage instead stores a given Margins through
 * loadPage and reports success or failure by toast. Both subscriptions go to addDisposable.
 */
package app.pages.viewmodel

import app.pages.api.PageRepository
import app.layout.margin.Margins
import ui.base.BaseViewModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.lifecycle.MutableLiveData

class PageViewModel : BaseViewModel(){

    val api : PageRepository by lazy { PageRepository() }

    val firstIntSubject = MutableLiveData<Int>()
    val secondIntSubject = MutableLiveData<Int>()
    val thirdIntSubject = MutableLiveData<Int>()
    val fourthIntSubject = MutableLiveData<Int>()

    private var page: Margins? = null

    init {
        subscribe()
    }

    //订阅加载数据
    fun subscribe(){
        // observeOn to the main thread is needed because the callback calls setValue, which
        // LiveData only allows on the main thread.
        val disposable = api.loadAllPages().observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { //订阅
                    page = it
                    // Each field is pushed only when non-null, so a missing value leaves the
                    // matching LiveData unchanged.
                    if (page?.start !=null)
                        firstIntSubject.setValue(page?.start!!)
                    if (page?.end !=null)
                        secondIntSubject.setValue(page?.end!!)

                    if (page?.top !=null)
                        thirdIntSubject.setValue(page?.top!!)
                    if (page?.bottom !=null)
                        fourthIntSubject.setValue(page?.bottom!!)

                }, IgnoreErrorConsumer)
        addDisposable(disposable)
    }


    //deletePage
    fun deletePage(margins: Margins){
        val disposable = api.loadPage(margins)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(ResultConsumer, ErrorLogConsumer)
        addDisposable(disposable)
    }

}
