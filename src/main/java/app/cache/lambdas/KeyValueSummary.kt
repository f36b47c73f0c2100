/*
 * Summarises a page rule as its label, a colon, then its hint, e.g. "k:v".
 */
package app.cache.lambdas

import app.ads.config.remote.RemoteConfig

object KeyValueSummary : (RemoteConfig.PageRule) -> CharSequence {
    override fun invoke(rule: RemoteConfig.PageRule): CharSequence {
        return rule.label + ":" + rule.hint
    }
}
