/*
 * Holds one mutable static client reference shared across the app, which stays null until
 * something assigns it.
 */
package threads;

import okhttp3.public__2$do;

public abstract class ClientHolder {

    public static public__2$do client = null;
}
