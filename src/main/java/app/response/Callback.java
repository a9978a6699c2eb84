/*
 * Delivers a result as a Response or a failure as a Throwable.
 */
package app.response;

public interface Callback<T> {
    public void onResponse(Response response);

    public void onFailure(Throwable th);
}
