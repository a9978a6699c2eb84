package session

import kotlinx.coroutines.CoroutineScope

/** The scope a scan runs in. */
typealias ScanScope = CoroutineScope
