package app.game.progress

/** Progress towards a reward cap: reported as it grows, loaded from where it is kept. */
interface FeatureSwitch {
    fun reportProgress(delta: Float)

    fun loadProgress(id: (Float) -> Unit)
}
