// Stand-in for Google Mobile Ads' AdActivity (the screen that shows full-screen ads); only its class is used, it is never started.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
