/*
 * Declares what a red-packet gesture screen must provide: its root ViewGroup, calls to add gold
 * and show its effect, a countdown update and panel dismissal. It also nests a listener that
 * reports touch start, touch end and touch mode changes.
 */
package app.redpacket.gesture

import android.view.ViewGroup
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView

/**
 * 红包容器接口
 */
interface RedPacketContainer {
    
    /**
     * 获取容器ViewGroup
     */
    fun getContainer(): ViewGroup
    
    /**
     * 设置触摸状态监听器
     */
    fun setUpdateTouchStateListener(listener: TouchStateListener?)
    
    fun addGold(goldType: GoldType)
    
    fun showGoldEffect(goldType: GoldType)
    
    fun updateCountdown(seconds: Int)
    
    fun dismissPanel()
    
    /**
     * 触摸状态监听器
     */
    interface TouchStateListener {
        fun onTouchStart(direction: Int)
        fun onTouchEnd()
        fun onTouchModeChanged(mode: GestureLayoutView.TouchMode)
    }
}
