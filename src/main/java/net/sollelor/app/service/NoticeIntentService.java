/*
 * IntentService that reads one string extra on its worker thread. When the extra equals an
 * expected action, it opens MainActivity with a boolean extra set to true.
 */
package net.sollelor.app.service;

import android.app.IntentService;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.vungle.warren.utility.try__2;

import net.sollelor.app.ui.activity.MainActivity;

public final class NoticeIntentService extends IntentService {

    public NoticeIntentService() {
        // The worker thread name comes from try__2.native__3.
        super(try__2.native__3(new byte[]{}, new byte[]{}));
    }


    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action;

        // Any exception while reading the extra or starting the activity is swallowed, so a bad
        // intent ends the work quietly.
        try {
            action = intent.getStringExtra(try__2.native__3(new byte[]{}, new byte[]{}));
            // Calling equals on the expected value means a missing extra (a null action) simply
            // fails the match instead of throwing.
            if (try__2.native__3(new byte[]{}, new byte[]{}).equals(action)) {
                Intent homeIntent = new Intent(getBaseContext(), MainActivity.class);
                homeIntent.putExtra(try__2.native__3(new byte[]{}, new byte[]{}), true);
                ActivityUtils.startActivity(homeIntent);
            }
        } catch (Exception e) {
        }
    }
}
