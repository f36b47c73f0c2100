package app.article.feature.daily.ui.viewmodel

import ui.base.BaseViewModel

/**
 * ViewModel of the daily-life article page (com.cc.bb.apacket14.article.view.DailyLifeArticle).
 */
class DailyLifeViewModel : BaseViewModel()
