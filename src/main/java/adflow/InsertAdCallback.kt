package adflow

import ads.callback.AdCallback

/** The recent-files screen's return interstitial listener. */
class InsertAdCallback : AdCallback
