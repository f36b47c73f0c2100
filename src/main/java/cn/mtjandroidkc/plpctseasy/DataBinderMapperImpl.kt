/*
 * Tells data binding which binding class to build for each layout id of the app module, and which
 * layout a root's tag names. getDataBinder holds the main table, and its array variant only
 * forwards single-view roots to it. getLayoutId covers the tags of item layouts.
 * collectDependencies names the module mappers registered alongside this one. An unknown id gives
 * null and an unknown tag gives 0, meaning this mapper does not know the layout.
 */
package cn.mtjandroidkc.plpctseasy

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.article.feature.daily.databinding.NewArticleDailyLifeHeadBinding
import app.lifecycle.splash.binding.SplashBinding

/**
 * The app module's binding mapper: which binding class each of its layouts gets.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    /**
     * There is one branch per layout, 70 in all, and each builds its binding over the already
     * inflated view with the given component. The binding class cannot be worked out from the
     * layout name, since names differ (gve gives SplashBinding) and several simple names recur in
     * different packages, so each class is written fully qualified.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.gve -> SplashBinding(component, view)
            R.layout.badge_view -> app.databinding.BadgeViewBinding(component, view)
            R.layout.new_article_daily_life_head -> NewArticleDailyLifeHeadBinding(component, view)
            R.layout.elapsed_time -> app.timer.databinding.ElapsedTimeBinding(component, view)
            R.layout.countdown -> app.timer.databinding.CountdownBinding(component, view)
            // This is the first of four ItemBinding classes here; the package, not the simple
            // name, decides which one a layout gets.
            R.layout.dismiss_item -> app.ui.databinding.ItemBinding(component, view)
            R.layout.timeline_dialog -> app.main.core.feature.timeline.databinding.DialogBinding(component, view)
            R.layout.dialog_info -> app.ui.binding2.DialogInfoBinding(component, view)
            R.layout.spinner -> app.ui.binding2.SpinnerBinding(component, view)
            // This ToolbarBinding differs from the common header's. WalletBinding,
            // StepRewardBinding, LazyFactory, FingerprintBinding, OrderResult and ValueHolder also
            // each appear twice, under different packages.
            R.layout.text_toolbar -> app.ui.core.common.res.databinding.ToolbarBinding(component, view)
            R.layout.get_up_early_history -> app.signin.module.getup.early.databinding.GetUpEarlyHistoryBinding(component, view)
            R.layout.fragment_water_history -> app.ui.core.module.water.databinding.FragmentWaterHistoryBinding(component, view)
            R.layout.movement_history -> com.mc.cpyr.amazing.module_movement.databinding.MovementHistoryBinding(component, view)
            R.layout.sleep_history -> app.walk.core.sleep.history.databinding.SleepHistoryBinding(component, view)
            R.layout.body_layout -> app.shared.kit.module.body.databinding.BodyLayoutBinding(component, view)
            // An Impl class is named directly here, as for user_wallet_view and layout_dialog. The
            // mapper builds whatever class a branch names, so changing a layout's binding means
            // editing its branch.
            R.layout.popup_scenes_result -> app.ui.binding3.LottieLayoutBindingImpl(component, view)
            R.layout.scenes_item_list -> app.ui.binding3.ItemListBinding(component, view)
            // scenes_grid, scenes_app_installed and scenes_popup get classes named OrderResult,
            // LifecycleOwner and ValueHolder. As return values of this when, they are
            // ViewDataBinding subclasses, built like the rest.
            R.layout.scenes_grid -> app.ui.binding3.OrderResult(component, view)
            R.layout.scenes_app_installed -> app.ui.binding3.LifecycleOwner(component, view)
            R.layout.scenes_fingerprint -> app.ui.binding3.FingerprintBinding(component, view)
            R.layout.scenes_popup -> app.core.ads.databinding.ValueHolder(component, view)
            R.layout.water -> app.feature.main.health.water.databinding.WaterBinding(component, view)
            // This is the timeline row's binding, separate from the timeline dialog's
            // DialogBinding in the same package.
            R.layout.layout_item_timeline_segment -> app.main.core.feature.timeline.databinding.ItemBinding(component, view)
            R.layout.get_up_early -> app.common.core.signin.morning.databinding.GetUpEarlyBinding(component, view)
            R.layout.dialog_sign_in -> app.common.core.signin.morning.databinding.DialogSignInBinding(component, view)
            R.layout.fragment_sleep -> app.feature.walk.sleep.home.databinding.FragmentSleepBinding(component, view)
            R.layout.goods_item -> app.mall.feature.goods.shop.databinding.GoodsItemBinding(component, view)
            R.layout.movement -> com.mc.cpyr.amazing.module_movement.databinding.MovementBinding(component, view)
            R.layout.activity_rpg_container -> app.rpg.databinding.ActivityRpgContainerBinding(component, view)
            R.layout.activity_ad -> app.common.lib.databinding.ActivityAdBinding(component, view)
            R.layout.fragment_step -> app.walkrun.core.module.step.databinding.FragmentStepBinding(component, view)
            R.layout.user_wallet_view -> app.ui.binding2.ImageTextBindingImpl(component, view)
            R.layout.task_detail_item -> app.main.core.feature.tasks.databinding.ValueHolder(component, view)
            R.layout.task_bill_item -> app.main.core.feature.tasks.databinding.BillBinding(component, view)
            R.layout.withdraw_amount_item -> app.ui.layout.binding.ItemBinding(component, view)
            R.layout.font_preview_item -> app.news.hot.fragment.databinding.FontPreviewBinding(component, view)
            R.layout.images_item -> app.news.hot.fragment.databinding.ImagesBinding(component, view)
            // Item layouts such as this one also have a tag entry in getLayoutId.
            R.layout.item_share_text -> app.news.hot.fragment.databinding.ItemBinding(component, view)
            R.layout.item_news -> app.news.feed.core.databinding.ItemNewsBinding(component, view)
            R.layout.font_scale_sample_item -> app.ui.fontscale.items.FontScaleSampleItemBinding(component, view)
            R.layout.news_list_fragment -> app.news.databinding.ListFragmentBinding(component, view)
            R.layout.news_hot_input -> app.base.feature.news.databinding.Binding(component, view)
            R.layout.news_activity_funk -> app.core.news.hot.databinding.ActivityFunkBinding(component, view)
            R.layout.news_fragment_news_list -> app.news.feed.hot.databinding.FragmentNewsListBinding(component, view)
            // This OrderResult lives in app.databinding and is not the scenes_grid one in
            // app.ui.binding3.
            R.layout.news_category_pager -> app.databinding.OrderResult(component, view)
            R.layout.news_page -> app.news.binding.PageBinding(component, view)
            R.layout.news_content -> app.news.hot.fragment.databinding.ContentBinding(component, view)
            R.layout.common_header_toolbar -> app.module.lib.common.databinding.ToolbarBinding(component, view)
            R.layout.common_user_wallet -> app.module.lib.common.databinding.WalletBinding(component, view)
            R.layout.chat_open_red_packet -> app.chat.core.data.databinding.OpenRedPacketBinding(component, view)
            R.layout.item_top_bar -> app.module.game.shared.core.databinding.LazyFactory(component, view)
            R.layout.withdraw_history -> app.withdraw.history.databinding.WithdrawHistoryBinding(component, view)
            R.layout.cash_progress_layout -> ui.util.ProgressLayoutBinding(component, view)
            R.layout.layout_dialog -> app.ui.binding2.ListScreenBindingImpl(component, view)
            R.layout.rpg_login -> com.rpg.core.login.module.databinding.LoginBinding(component, view)
            R.layout.rpg_fragment_wallet -> com.game.core.rpg.main.databinding.WalletBinding(component, view)
            R.layout.fragment_withdraw_his -> app.rpg.kit.main.module.databinding.WithdrawHisBinding(component, view)
            R.layout.fragment_popularity -> app.chat.module.core.databinding.PopularityBinding(component, view)
            // fragment_mine and item_sign_day take their bindings from the same package,
            // com.game.rpg.module.main.databinding.
            R.layout.fragment_mine -> com.game.rpg.module.main.databinding.LazyFactory(component, view)
            R.layout.item_sign_day -> com.game.rpg.module.main.databinding.FingerprintBinding(component, view)
            R.layout.fragment_phrase -> app.feature.shared.phrase.databinding.FragmentPhraseBinding(component, view)
            R.layout.fragment_purse -> com.running.common.module.purse.databinding.FragmentPurseBinding(component, view)
            R.layout.fragment_withdraw_common_v2 -> core.running.withdraw.databinding.FragmentWithdrawCommonV2Binding(component, view)
            R.layout.step_reward_page -> core.app.running.module.stepreward.databinding.StepRewardBinding(component, view)
            R.layout.step_gold_reward_dialog -> core.app.running.module.stepreward.databinding.GoldRewardBinding(component, view)
            // This is a different class from step_reward_page's StepRewardBinding above; it lives
            // in app.main.core.ui.reward.
            R.layout.step_reward_dialog -> app.main.core.ui.reward.databinding.StepRewardBinding(component, view)
            R.layout.fragment_home -> com.redpacket.main.chat.databinding.FragmentHomeBinding(component, view)
            R.layout.chat_award_red_pack -> com.mc.cpyr.chat.databinding.ChatRedPackDetailBinding(component, view)
            R.layout.chat_item_award_record -> app.ui.chat.common.history.HistoryItem(component, view)
            // This is the last listed layout; an id not matched above, 0 included, yields null.
            R.layout.result_dialog -> app.ui.common.binding.ResultDialogBinding(component, view)
            else -> null
        }

    /**
     * A root of exactly one view is delegated to the single-view lookup. An empty array or several
     * root views give null, so this mapper builds no binding for them. Example: an array of size 2
     * gives null even for a listed layout id.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? =
        if (views.size == 1) getDataBinder(component, views[0], layoutId) else null

    /**
     * Maps a root's tag, of the form layout/<name>_0, back to its layout id. Only the 12 item
     * layouts below are known, and each also has a branch in getDataBinder; any other tag, null
     * included, gives 0. Example: layout/goods_item_0 gives R.layout.goods_item, and layout/gve_0
     * gives 0.
     */
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/chat_item_award_record_0" -> R.layout.chat_item_award_record
        "layout/goods_item_0" -> R.layout.goods_item
        "layout/layout_item_timeline_segment_0" -> R.layout.layout_item_timeline_segment
        "layout/task_detail_item_0" -> R.layout.task_detail_item
        "layout/task_bill_item_0" -> R.layout.task_bill_item
        "layout/withdraw_amount_item_0" -> R.layout.withdraw_amount_item
        "layout/font_preview_item_0" -> R.layout.font_preview_item
        "layout/images_item_0" -> R.layout.images_item
        "layout/item_share_text_0" -> R.layout.item_share_text
        "layout/item_news_0" -> R.layout.item_news
        "layout/font_scale_sample_item_0" -> R.layout.font_scale_sample_item
        "layout/item_sign_day_0" -> R.layout.item_sign_day
        else -> 0
    }

    /**
     * The module mappers the app depends on; DataBinderMapperRegistry registers them (and, in turn,
     * their own dependencies) together with this one.
     */
    override fun collectDependencies(): List<DataBinderMapper> = listOf(
        androidx.databinding.library.baseAdapters.DataBinderMapperImpl(),
        com.mc.cpyr.guide.DataBinderMapperImpl(),
        com.mc.cpyr.lib_common.DataBinderMapperImpl(),
        com.mc.cpyr.lib_coremodel.DataBinderMapperImpl(),
        com.mc.cpyr.lib_opensource.DataBinderMapperImpl(),
        com.mc.cpyr.chat.DataBinderMapperImpl(),
        com.mc.cpyr.module_lottery.DataBinderMapperImpl(),
        com.mc.cpyr.module_mirorio.DataBinderMapperImpl(),
        com.mc.cpyr.module_phrase.DataBinderMapperImpl(),
        com.mc.cpyr.rgp.model.DataBinderMapperImpl(),
        com.mc.cpyr.rpg.main.DataBinderMapperImpl(),
        com.mc.cpyr.wxsdk.DataBinderMapperImpl(),
        com.tz.gg.appproxy.DataBinderMapperImpl(),
        com.tz.gg.kits.DataBinderMapperImpl(),
        com.tz.gg.pipe.DataBinderMapperImpl(),
        com.tz.gg.zz.citypicker.DataBinderMapperImpl(),
        com.tz.scenes.DataBinderMapperImpl(),
    )
}
