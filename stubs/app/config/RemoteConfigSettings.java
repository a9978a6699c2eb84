// Stand-in for Firebase Remote Config's settings (here under the app's package name): a fetch timeout, accepted and not used.
package app.config;

public final class RemoteConfigSettings {
    public RemoteConfigSettings(Builder builder) {
    }

    public static final class Builder {
        private long fetchTimeout;

        public void reset() {
            fetchTimeout = 0L;
        }

        public long getFetchTimeout() {
            return fetchTimeout;
        }

        public void setFetchTimeout(long seconds) {
            fetchTimeout = seconds;
        }
    }
}
