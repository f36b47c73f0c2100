/*
 * Carries four on/off start options. Because the constructor is private, the nested Options
 * builder is the only way to make them.
 */
package app.res.extra.ids.track

/**
 * The start options of the tracking SDK ([TrackSdk.initContext]), built with [Options].
 */
class TrackConfigBuilder private constructor(
    val flagA: Boolean,
    val flagB: Boolean,
    val flagC: Boolean,
    val flag: Boolean
) {

    /**
     * Every flag starts false. setFlagA, setFlagB and setFlagC can only switch their flag on,
     * while setFlag sets its flag to the value given.
     */
    class Options {
        private var flagA = false
        private var flagB = false
        private var flagC = false
        private var flag = false

        fun setFlagA(): Options {
            flagA = true
            return this
        }

        fun setFlagB(): Options {
            flagB = true
            return this
        }

        fun setFlagC(): Options {
            flagC = true
            return this
        }

        fun setFlag(value: Boolean): Options {
            flag = value
            return this
        }

        /**
         * Copies the flags as they are now, so setter calls made after build leave the built
         * options unchanged.
         */
        fun build(): TrackConfigBuilder = TrackConfigBuilder(flagA, flagB, flagC, flag)
    }
}
