/*
 * Editor listener that commits a tag when Enter is pressed in its input. A non-empty input is
 * fixed by dropping focusability, hint and movement method, setting state to 1 and finishing
 * editing. The view is then re-laid out and the group refreshes its tags.
 */
package net.sollelor.app.ui.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import net.sollelor.app.ui.widget.TagGroup.TagView;

public final class TagEditorActionListener implements TextView.OnEditorActionListener {
    public final TagView tagView;

    public TagEditorActionListener(TagView tagView) {
        this.tagView = tagView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Android reports Enter with IME_NULL and a key event when no IME action applies; only the
        // key-down event is handled here, and any other action returns false.
        if (actionId == EditorInfo.IME_NULL && event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            boolean isNotEmpty =
                    tagView.getText() != null && tagView.getText().length() > 0;


            if (isNotEmpty) {
                TagView tagTv = tagView;
                tagTv.setFocusable(false);
                tagTv.setFocusableInTouchMode(false);
                tagTv.setHint(null);
                tagTv.setMovementMethod(null);
                tagTv.state = 1;

                tagView.finishEditing();
                tagTv.requestLayout();
                tagView.tagGroup.updateTags();
            }
            // Enter is consumed even when the input is empty, so nothing else handles it.
            return true;
        }
        return false;
    }
}
