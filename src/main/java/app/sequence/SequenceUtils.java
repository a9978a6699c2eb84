/*
 * Drains a sequence into a list whose form depends on how many elements it had; an endless
 * sequence never returns.
 */
package app.sequence;

import com.google.android.play.core.appupdate.for__2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class SequenceUtils extends CollectionsBase {
    public static final List toList(Sequence sequence) {
        List list;
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        // Example: elements a and b give size 2 and the ArrayList itself is returned; a lone a is
        // passed to for__2.protected__3; no elements yield EmptyList.INSTANCE.
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                list = arrayList;
            } else {
                list = for__2.protected__3(arrayList.get(0));
            }
        } else {
            list = EmptyList.INSTANCE;
        }
        return list;
    }
}
