/*
 * Names three footprint kinds: interstitial ad, page, or page with ad.
 */
package net.sollelor.app.ad;

public enum FootprintType {
    INTERSITIAL_AD,
    PAGE,
    PAGE_WITH_AD
}
