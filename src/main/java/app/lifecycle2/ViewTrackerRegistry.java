/*
 * Shared singleton with two tracked-view lists: visibleViews receive state messages, and
 * pendingViews are checked on activity stop.
 */
package app.lifecycle2;

import java.util.ArrayList;

import tracking.TrackedView;

public final class ViewTrackerRegistry {
    public static final ViewTrackerRegistry INSTANCE = new ViewTrackerRegistry();
    public final ArrayList<TrackedView> visibleViews = new ArrayList<>();
    public final ArrayList<TrackedView> pendingViews = new ArrayList<>();
}
