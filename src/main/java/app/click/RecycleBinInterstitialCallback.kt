package app.click

import ads.callback.AdCallback

/** The recycle bin's interstitial listener. */
class RecycleBinInterstitialCallback : AdCallback
