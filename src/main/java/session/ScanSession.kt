package session

import kotlinx.coroutines.Job

/** The running scan's job. */
typealias ScanSession = Job
