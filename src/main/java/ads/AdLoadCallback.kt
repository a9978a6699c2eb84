package ads

import ads.callback.AdCallback

/** An ad listener that acts on no event; screens extend it for the events they care about. */
open class AdLoadCallback : AdCallback
