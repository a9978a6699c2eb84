/*
 * Text watcher for a tag input: just before the input text changes, it unchecks whatever tag is
 * checked in the group. The other two callbacks do nothing.
 */
package net.sollelor.app.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import net.sollelor.app.ui.widget.TagGroup.TagView;

public final class TagInputWatcher implements TextWatcher {
    public final TagView tagView;

    public TagInputWatcher(TagView tagView) {
        this.tagView = tagView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        // Because this runs before the change, a checked tag is released before the typed text
        // lands.
        TagView tagTv = tagView.tagGroup.getCheckedTag();
        if (tagTv != null) {
            tagTv.setChecked(false);
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
