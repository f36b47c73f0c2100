/*
 * Holds one JSON object of ad placement settings as Gson reads it, with one nullable property per
 * key. Each @field:SerializedName puts the key name on the backing field, which is where Gson
 * looks when it binds by reflection, so each JSON key fills the property of the same name.
 */
package com.example.app.core.ads.config.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and has no default, so a key missing from the JSON leaves its
 * property null, and callers must null-check each one. Properties typed as String, such as amount,
 * isNew and videoDaily, keep their JSON text and are not turned into numbers here.
 */
data class AdPlacement(
    @field:SerializedName("loginDate")
    var loginDate: String?,

    @field:SerializedName("loginDay")
    var loginDay: Int?,

    @field:SerializedName("amount")
    var amount: String?,

    @field:SerializedName("isNew")
    var isNew: String?,

    @field:SerializedName("amountDay")
    var amountDay: String?,

    @field:SerializedName("bonus")
    var bonus: Int?,

    @field:SerializedName("bubble")
    var bubble: Int?,

    @field:SerializedName("stepReward")
    var stepReward: Int?,

    @field:SerializedName("turntable")
    var turntable: Int?,

    @field:SerializedName("turntableExtra")
    var turntableExtra: Int?,

    @field:SerializedName("ggl")
    var ggl: Int?,

    @field:SerializedName("answer")
    var answer: Int?,

    @field:SerializedName("wallpaper")
    var wallpaper: Int?,

    @field:SerializedName("extraBag")
    var extraBag: Int?,

    @field:SerializedName("openPack")
    var openPack: Int?,

    @field:SerializedName("luckyStar")
    var luckyStar: Int?,

    @field:SerializedName("loginDaily")
    var loginDaily: Int?,

    @field:SerializedName("news")
    var news: Int?,

    @field:SerializedName("video")
    var video: Int?,

    @field:SerializedName("daily")
    var daily: Int?,

    @field:SerializedName("goldenEgg")
    var goldenEgg: Int?,

    @field:SerializedName("chat")
    var chat: Int?,

    @field:SerializedName("watch")
    var watch: Int?,

    @field:SerializedName("videoDaily")
    var videoDaily: String?,

    @field:SerializedName("dailyReward")
    var dailyReward: String?,

    @field:SerializedName("step1")
    var step1: Int?,

    @field:SerializedName("step2")
    var step2: Int?,

    @field:SerializedName("step3")
    var step3: Int?,
)
