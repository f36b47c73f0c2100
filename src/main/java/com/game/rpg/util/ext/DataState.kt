package com.game.rpg.util.ext

/** What handling a tap gave: a value ([DataState]), or nothing, so the tapped row's own action runs ([OtherwiseState]). */
class DataState<T>(val data: T)

object OtherwiseState
