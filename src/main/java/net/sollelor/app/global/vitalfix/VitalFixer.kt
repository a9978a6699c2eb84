package net.sollelor.app.global.vitalfix

// Start-up guard against framework crashes and SharedPreferences ANRs; MainApp builds it in attachBaseContext.
// Its hooks would reach framework internals through hidden names (QueuedWorkProxy stays out of the build), so fix() sets none.
class VitalFixer {

    class Builder {
        fun remoteServiceException() = this

        fun sharePrefANRByService() = this

        fun sharePrefANRByActivity() = this

        fun fix() {
        }
    }
}
