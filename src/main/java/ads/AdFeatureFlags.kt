package ads

/** Which screens put an interstitial before their action. */
object AdFeatureFlags {
    fun isRecoverAdEnabled(): Boolean = true
}
