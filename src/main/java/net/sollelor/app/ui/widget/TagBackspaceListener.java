/*
 * Key listener for a tag's input view. Pressing delete while the input is empty removes the
 * group's last normal tag if that tag is removable; otherwise it moves the checked state onto that
 * tag. Returning true consumes the key, so the text field does not also handle it.
 */
package net.sollelor.app.ui.widget;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import net.sollelor.app.ui.widget.TagGroup.TagView;

public final class TagBackspaceListener implements View.OnKeyListener {
    public final TagView tagView;

    public TagBackspaceListener(TagView tagView) {
        this.tagView = tagView;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the press counts, so one keystroke acts once rather than on both press and release.
        if (keyCode == KeyEvent.KEYCODE_DEL
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            TagView tagTv = tagView;
            boolean isContentEmpty =
                    TextUtils.isEmpty(tagTv.getText().toString());
            if (isContentEmpty) {
                TagView lastTagTv =
                        tagTv.tagGroup.getLastNormalTagView();
                // With no last tag the key is not consumed and falls through to the false return.
                if (lastTagTv != null) {
                    if (lastTagTv.removable) {

                        tagTv.tagGroup.removeView(lastTagTv);
                    } else {
                        // The previously checked tag is unchecked before the last tag is checked,
                        // so the old selection does not stay marked.
                        TagView checkedTagTv =
                                tagTv.tagGroup.getCheckedTag();
                        if (checkedTagTv != null) {
                            checkedTagTv.setChecked(false);
                        }
                        lastTagTv.setChecked(true);
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
