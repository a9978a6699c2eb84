package session

/** Stops a scan session. */
object ScanSessionCloser {
    fun close(session: ScanSession) {
        session.cancel(null)
    }
}
