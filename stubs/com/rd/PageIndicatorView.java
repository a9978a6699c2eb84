// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, a page-dots view not served on Maven Central):
// a plain view that keeps the selected page and draws nothing.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private int selection;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelection(int position) {
        selection = position;
    }
}
