/*
 * Lays out tags from left to right and wraps to a new row when the next tag would pass the width,
 * with SPACING pixels between tags and between rows. onMeasure and onLayout use the same walk, so
 * the measured height matches the rows that get placed. setTags replaces all children with normal
 * tags wired to the listener, and updateTags appends an input tag. The two getters scan the
 * children for the last normal tag and the first checked tag.
 */
package net.sollelor.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import net.sollelor.app.R;

/** A wrapping row of text tags (the search history); a tap on a tag reports it to the {@link TagListener}. */
public class TagGroup extends ViewGroup {
    public static final int STATE_NORMAL = 1;
    public static final int STATE_INPUT = 2;
    /**
     * Raw pixels, not density-scaled, used for both the horizontal and the vertical gap.
     */
    private static final int SPACING = 16;

    public interface TagListener {
        /**
         * This has a default body, so the interface has no abstract method; a listener that does
         * not override it ignores taps.
         */
        default void onTagClick(String tag) {
        }
    }

    private TagListener listener;

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(TagListener listener) {
        this.listener = listener;
    }

    public void setTags(List<String> tags) {
        // Every old tag, including any input tag, is dropped first. An empty list leaves the group
        // empty.
        removeAllViews();
        for (String tag : tags) {
            TagView view = new TagView(this, STATE_NORMAL, tag);
            view.setOnClickListener(v -> {
                // listener is read at tap time, so a listener set after setTags still receives
                // taps. With none set, the tap is ignored.
                if (listener != null) listener.onTagClick(tag);
            });
            addView(view);
        }
    }

    public TagView getLastNormalTagView() {
        // Scans from the end. With children [normal A, normal B, input], it returns B. It returns
        // null if no child is a normal tag.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            // Every child is cast to TagView; setTags and updateTags add only TagViews.
            TagView view = (TagView) getChildAt(i);
            if (view.state == STATE_NORMAL) return view;
        }
        return null;
    }

    public TagView getCheckedTag() {
        for (int i = 0; i < getChildCount(); i++) {
            TagView view = (TagView) getChildAt(i);
            // Returns the first child whose removable flag setChecked has set, or null when none
            // is checked.
            if (view.removable) return view;
        }
        return null;
    }

    /** An input tag was finished: a new input tag follows it. */
    public void updateTags() {
        addView(new TagView(this, STATE_INPUT, null));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A tag wraps only when its row already holds a tag (x > 0), so a tag wider than the
            // group sits alone on its row. Example with width 300: a 120-wide tag leaves x at 136.
            // A 150-wide tag fits (136 + 150 = 286) and leaves x at 302. A 40-wide tag gives 342 >
            // 300 and wraps.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + SPACING;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + SPACING;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height is the last row's top plus its tallest tag, limited by the parent through
        // resolveSize. The width always takes the full spec size.
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Same wrap test as onMeasure, but against the laid-out width r - l; the rows match
            // when that equals the measured width.
            if (x > 0 && x + w > r - l) {
                x = 0;
                y += rowHeight + SPACING;
                rowHeight = 0;
            }
            // Children are placed from the group's own top-left corner, so the first tag sits at
            // (0, 0).
            child.layout(x, y, x + w, y + h);
            x += w + SPACING;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /** One tag; state 1 is a tag, 2 the input tag; removable is its checked mark (a second backspace removes it). */
    public static class TagView extends AppCompatTextView {
        public final TagGroup tagGroup;
        public int state;
        public boolean removable;

        public TagView(TagGroup tagGroup, int state, CharSequence text) {
            super(tagGroup.getContext());
            this.tagGroup = tagGroup;
            this.state = state;
            setText(text);
            setPadding(24, 8, 24, 8);
            setBackgroundResource(R.color.tag_color);
            // The guard receives the state value at construction, so later changes to state do not
            // reach it.
            setOnLongClickListener(new TagLongClickGuard(state));
            // Only an input tag can take focus, and only it gets the editor-action, key and text
            // listeners.
            if (state == STATE_INPUT) {
                setFocusableInTouchMode(true);
                setOnEditorActionListener(new TagEditorActionListener(this));
                setOnKeyListener(new TagBackspaceListener(this));
                addTextChangedListener(new TagInputWatcher(this));
            }
        }

        /**
         * Keeps removable and the selected drawable state in step, so getCheckedTag finds the tag
         * that is shown as selected.
         */
        public void setChecked(boolean checked) {
            removable = checked;
            setSelected(checked);
        }

        /** Redraws the tag in its new state. */
        public void finishEditing() {
            invalidate();
        }
    }
}
