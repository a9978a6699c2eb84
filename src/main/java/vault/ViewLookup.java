/*
 * Forwards the id and root lookup unchanged to vault.ViewFinder.findChildViewById.
 */
package vault;

import android.view.View;

/** Hands on to vault.ViewFinder. */
public final class ViewLookup {

    public static View findChildView(int id, View root) {
        return vault.ViewFinder.findChildViewById(id, root);
    }
}
