/*
 * Click handler for a span: on click it puts actionId in a new Bundle under a fixed key and passes
 * that Bundle with virtualViewId to host's performer. All three fields are final and set once by
 * the constructor.
 */
package app.platform;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span that performs an accessibility action on its host when clicked.
 */
public final class AccessibilityActionSpan extends ClickableSpan {

    public final int actionId;
    public final ActionPerformer host;
    public final int virtualViewId;

    public AccessibilityActionSpan(int actionId, ActionPerformer host, int virtualViewId) {
        this.actionId = actionId;
        this.host = host;
        this.virtualViewId = virtualViewId;
    }

    @Override
    public final void onClick(View view) {
        Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", actionId); // constant Bundle key
        // The view passed to onClick is ignored; only the stored fields pick the target and the
        // action.
        host.performer.performAction(virtualViewId, arguments);
    }
}
