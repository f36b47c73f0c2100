package com.base.lib.lottie.rx

/** A Lottie animation to load from the app's assets: its file and the key it is cached under. */
class LottieRequest(val fileName: String, val cacheKey: String)
