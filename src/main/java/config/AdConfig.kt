/*
 * Holds the ad unit ids as string constants, each computed by try__2.native__3 from two byte
 * arrays. Kotlin sets all of them together when the object is first touched, and the values never
 * change after that.
 */
package config

import com.vungle.warren.utility.try__2

/** The ad unit ids. */
object AdConfig {
    /**
     * SearchByNameActivity builds its InterstitialLoader from this value. It loads its banner with
     * bannerUnitId.
     */
    val adUnitId: String = try__2.native__3(byteArrayOf(), byteArrayOf())
    val nativeAdUnitId: String = try__2.native__3(byteArrayOf(), byteArrayOf())
    val bannerAdUnitId: String = try__2.native__3(byteArrayOf(), byteArrayOf())
    val bannerAdUnit: String = try__2.native__3(byteArrayOf(), byteArrayOf())
    val bannerAdId: String = try__2.native__3(byteArrayOf(), byteArrayOf())
    val bannerId: String = try__2.native__3(byteArrayOf(), byteArrayOf())
    val bannerUnitId: String = try__2.native__3(byteArrayOf(), byteArrayOf())
    val bigBannerAdUnitId: String = try__2.native__3(byteArrayOf(), byteArrayOf())
    val interstitialAdUnitId: String = try__2.native__3(byteArrayOf(), byteArrayOf())
    val interstitialConfig: String = try__2.native__3(byteArrayOf(), byteArrayOf())
    val config: String = try__2.native__3(byteArrayOf(), byteArrayOf())
    val RETURN_INSERT_AD_ID: String = try__2.native__3(byteArrayOf(), byteArrayOf())
    val RECOVER_INSERT_AD_ID: String = try__2.native__3(byteArrayOf(), byteArrayOf())
}
