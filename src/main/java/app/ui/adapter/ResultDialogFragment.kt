package app.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.ad.params.AwardInfo
import app.home.viewmodel.HomeStore
import app.ui.anim.AnimationOverlay
import app.ui.base.BaseBindingDialogFragment
import base.util.ScreenUtils
import app.ui.common.R
import app.ui.common.binding.ResultDialogBinding
import app.cache.util.DensityUtil
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import util.screen.dimen.DensityUtils
import kotlin.random.Random

/**
 * Dialog that shows an award either as a red ticket or as a normal ticket with a rank line, and
 * reports which button closed it through onSelected.
 */
class ResultDialogFragment : BaseBindingDialogFragment<ResultDialogBinding>() {
    private lateinit var binding: ResultDialogBinding
    /**
     * Must be set before the view is created for the ticket views to be filled, since
     * onActivityCreated calls updateTicketViews only when this is non-null.
     */
    var awardInfo: AwardInfo? = null
    /**
     * When true, the next normal-ticket update bases the rank on 200 and then clears this flag, so
     * later updates base it on the award.
     */
    var firstShow = false

    /**
     * Receives 1 or 4 from the confirm button (4 when exchanged is true) and 2 from the secondary
     * button.
     */
    var onSelected: ((Int) -> Unit)? = null

    private val viewModel by lazy {
        ViewModelProvider(this)[HomeStore::class.java]
    }

    // 动画覆盖层实例
    private val animationOverlay by lazy {
        AnimationOverlay(
            imageFolder = StringDecoder.decode(byteArrayOf(), 125),
            animationFile = StringDecoder.decode(byteArrayOf(), 34)
        )
    }
    /**
     * Holds the view returned by the last attachOverlay call so it can be removed before a new one
     * is attached; null until the first attach.
     */
    private var overlayView: View? = null

    var exchanged: Boolean = false

    // 是否显示红色门票
    var showRedTicket: Boolean = false

    /**
     * Called with true after either button's callback; its body here does nothing.
     */
    fun onDismissed(confirmed: Boolean) {}

    /**
     * 更新门票显示逻辑
     */
    fun updateTicketViews() {
        if (showRedTicket) {
            // 显示红色门票布局
            binding.redTicketTitle.visibility = View.VISIBLE
            binding.redTicketAmount.visibility = View.VISIBLE

            // 隐藏普通门票布局
            binding.ticketAmount.visibility = View.GONE
            binding.rankText.visibility = View.GONE

            // 设置红色门票金额
            val str1 = getString(R.string.red_ticket_amount, awardInfo!!.award)

            // 将末尾两个字符的字号设为40px
            val spannableString = SpannableString(str1)
            // The formatted string needs at least two characters, or start becomes negative for
            // setSpan.
            val start = spannableString.length - 2
            val end = spannableString.length
            spannableString.setSpan(AbsoluteSizeSpan(40), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 设置红色门票文本
            binding.redTicketAmount.text = spannableString
            binding.confirmButton.text = StringDecryptor.decrypt(byteArrayOf(), 31)
        } else {
            // 显示普通门票布局
            binding.redTicketTitle.visibility = View.GONE
            binding.redTicketAmount.visibility = View.GONE

            binding.ticketAmount.visibility = View.VISIBLE
            binding.rankText.visibility = View.VISIBLE

            // 设置普通门票金额和排名
            binding.ticketAmount.text = getString(R.string.ticket_amount, awardInfo!!.award)

            // 设置排名随机变化
            val baseRank = 200
            // The upper bound is exclusive, so the variation is -20 to 19; on first show the rank
            // is 180 to 219, and for an award of 50 it is 30 to 69.
            val randomVariation = Random.nextInt(-20, 20)
            val displayRank = if (firstShow) {
                firstShow = false
                (baseRank + randomVariation).toString()
            } else {
                (awardInfo!!.award.toInt() + randomVariation).toString()
            }
            // The rank_tip text is parsed as HTML, so markup in that resource string styles the
            // displayed rank.
            binding.rankText.text = Html.fromHtml(
                getString(R.string.rank_tip, displayRank)
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ResultDialogBinding {
        binding = ResultDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getDialogWidth(): Int {
        val context = context
        // Subtracts a 48dp margin from the screen width, for example 1080 - 144 = 936 at density
        // 3; without a context it subtracts a fixed 50 instead.
        return ScreenUtils.getScreenWidth() - (if (context != null) DensityUtils.dp2px(context, 48) else 50)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.confirmButton.setOnClickListener {
            // The dialog is dismissed before onSelected runs, and state loss is allowed so the
            // dismiss can proceed even after state has been saved.
            dismissAllowingStateLoss()
            onSelected?.invoke(if (exchanged) 4 else 1)
            onDismissed(true)
        }

        binding.secondaryButton.setOnClickListener {
            dismissAllowingStateLoss()
            onSelected?.invoke(2)
            onDismissed(true)
        }
        // updateTicketViews is only called when an award is present, which keeps its !!
        // dereferences from running on null.
        if (awardInfo != null) {
            updateTicketViews()
        }

        // 视图已布局时立即添加动画，否则等待下一次布局
        if (ViewCompat.isLaidOut(binding.confirmButton) && !binding.confirmButton.isLayoutRequested) {
            // 视图已就绪，立即添加
            animationOverlay.removeFromParent(overlayView)
            overlayView = animationOverlay.attachOverlay(
                parentView = binding.contentLayout.parent as ViewGroup,
                targetView = binding.confirmButton,
                offsetX = DensityUtil.dpToPx(0.0f),
                offsetY = DensityUtil.dpToPx(0.0f),
                sizeDp = DensityUtil.dpToPx(60.0f).toFloat()
            )
        } else {
            // 视图未就绪，添加布局变化监听
            binding.confirmButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // 移除监听避免重复调用
                    v.removeOnLayoutChangeListener(this)

                    animationOverlay.removeFromParent(overlayView)
                    overlayView = animationOverlay.attachOverlay(
                        parentView = binding.contentLayout.parent as ViewGroup,
                        targetView = binding.confirmButton,
                        offsetX = DensityUtil.dpToPx(0.0f),
                        offsetY = DensityUtil.dpToPx(0.0f),
                        sizeDp = DensityUtil.dpToPx(60.0f).toFloat()
                    )
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A transparent window background leaves only the layout's own drawing visible around the
     * dialog content.
     */
    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }
}
