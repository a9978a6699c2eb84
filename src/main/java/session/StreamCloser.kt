package session

/** Stops a scan session. */
object StreamCloser {
    fun close(session: ScanSession) {
        session.cancel(null)
    }
}
