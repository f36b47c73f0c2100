/*
 * Creates the AnalyseManager instance lazily when AnalyseManager.instance is first read.
 */
package sdk.config

/**
 * AnalyseManager 懒加载提供者
 */
object AnalyseManagerProvider : () -> AnalyseManager {
    override fun invoke(): AnalyseManager {
        return AnalyseManager()
    }
}
