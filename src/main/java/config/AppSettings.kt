package config

/**
 * Switches for the background work: the daily-reward reminder and the resident service. Callers
 * reach the one instance as [instance].
 */
class AppSettings private constructor() {
    @Volatile
    @JvmField
    var dailyRewardEnabled: Boolean = true

    @Volatile
    @JvmField
    var serviceDisabled: Boolean = false

    companion object {
        @JvmField
        val instance = AppSettings()
    }
}
