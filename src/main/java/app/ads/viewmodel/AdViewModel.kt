package app.ads.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The score of the activity's step game that the reward score dialog (app.ads.reward.dialog.RewardAdFragment) shows:
 * the game's [step], its [baseScore] and the [bonus]; the screen that opens the dialog sets them.
 */
class AdViewModel : ViewModel() {
    var step: Int? = null
    var baseScore: Int? = null
    var bonus: Int? = null
}
