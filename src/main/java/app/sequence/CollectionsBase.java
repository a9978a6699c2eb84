/*
 * Adds no members; subclasses only inherit what for__2 provides.
 */
package app.sequence;

import com.google.android.play.core.appupdate.for__2;

public class CollectionsBase extends for__2 {
}
