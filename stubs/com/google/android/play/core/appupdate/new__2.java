// Stand-in for Play Core's in-app update options; for__4() = the default options.
package com.google.android.play.core.appupdate;

public final class new__2 {
    public static new__2 for__4() {
        return new new__2();
    }
}
