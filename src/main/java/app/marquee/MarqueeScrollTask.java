package app.marquee;

import com.xiaweizi.marquee.MarqueeTextView;

/**
 * Runnable that starts a horizontal scroll on a marquee text view, moving it by a fixed distance
 * over a fixed duration.
 */
public final class MarqueeScrollTask implements Runnable {
    public final MarqueeTextView view;
    public final int distance;
    public final int duration;

    @Override
    public final void run() {
        MarqueeTextView view = this.view;
        view.try__4.startScroll(view.else__4, 0, distance, 0, duration);
        // Requests a redraw so the newly started scroll is shown.
        view.invalidate();
        view.goto__3 = false;
    }

    public MarqueeScrollTask(MarqueeTextView marqueeTextView, int distance, int duration) {
        view = marqueeTextView;
        this.distance = distance;
        this.duration = duration;
    }
}
