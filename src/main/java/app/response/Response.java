/*
 * Pairs a raw OkHttp response with a body cast unchecked to T. Success checks and toString both
 * delegate to the raw response.
 */
package app.response;

import okhttp3.default__2;

public final class Response<T> {
    public final T body;
    public final default__2 rawResponse;

    public Response(default__2 default__2, Object body) {
        this.rawResponse = default__2;
        this.body = (T) body;
    }

    public final boolean isSuccessful() {
        return this.rawResponse.throw__3();
    }

    @Override
    public final String toString() {
        return this.rawResponse.toString();
    }
}
