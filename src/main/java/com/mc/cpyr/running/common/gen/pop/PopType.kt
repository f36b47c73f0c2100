package com.mc.cpyr.running.common.gen.pop

/**
 * The kinds of reward popup PopupReporter reports for; [value] goes into the event names, [goldType] is the reward
 * type a popup is opened with (RewardPopFragment). EMPTY reports nothing.
 */
enum class PopType {
    EMPTY, ANSWER;

    val value: String get() = name.lowercase()

    val goldType: String get() = value
}
