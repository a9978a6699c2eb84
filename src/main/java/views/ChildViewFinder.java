/*
 * Forwards find to vault.ViewFinder.findChildViewById, returning its result for the id under root.
 */
package views;

import android.view.View;

/** Hands on to vault.ViewFinder. */
public final class ChildViewFinder {

    public static View find(int id, View root) {
        return vault.ViewFinder.findChildViewById(id, root);
    }
}
