package loader;

/** Told whether an image load succeeded. */
public interface LoadCallback<T> {
    void onSuccess(Object value);

    void onError();
}
