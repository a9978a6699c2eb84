package listener

import android.app.Activity
import ads.callback.AdCallback

/** The onboarding screen's interstitial listener. */
class GuideAdListener(val activity: Activity) : AdCallback
