/*
 * Implements ListViewModel with a fixed list of six integer ranges and a mapping from a float
 * score to a tier number from 0 to 5.
 */
package app.game.progress

class ScoreTierProvider(

) : ListViewModel {

    override fun getTierList(): MutableList<IntRange> {
        return arrayOf(
            IntRange(1000,2000),
            IntRange(200,1000),
            IntRange(60,100),
            IntRange(20,40),
            IntRange(10,20),
            IntRange(1,2),
        ).toMutableList()
    }

    override fun scoreToTier(scoreFloat: Float): Int {

        // Stays 0 for any score no branch matches: negatives, values above 99.5, and values in the
        // gaps, such as 87.995.
        var currentTier = 0

        // For example, 96.5 passes the third test and gives tier 2.
        if (scoreFloat >= 0 && scoreFloat <= 87.99f) {
            currentTier = 0
        } else if (scoreFloat >= 88 && scoreFloat <= 94.99f) {
            currentTier = 1
        } else if (scoreFloat >= 95 && scoreFloat <= 96.99f) {
            currentTier = 2
        } else if (scoreFloat >= 97 && scoreFloat <= 97.99f) {
            currentTier = 3
        } else if (scoreFloat >= 98 && scoreFloat <= 98.99f) {
            currentTier = 4
        } else if (scoreFloat >= 99 && scoreFloat <= 99.5f) {
            currentTier = 5
        }

        return currentTier
    }

}
