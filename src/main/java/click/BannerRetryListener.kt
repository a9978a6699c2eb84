package click

import android.app.Activity
import ads.callback.AdCallback

/** The scan summary's banner listener. */
class BannerRetryListener(val activity: Activity) : AdCallback
