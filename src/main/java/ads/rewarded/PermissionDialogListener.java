/*
 * Dialog click listener whose mode picks the action. Mode 0 only dismisses. Any other mode
 * dismisses, opens the app's system details settings screen through PermissionUtils, and then
 * calls FileViewUtils.updateLastActivityTime.
 */
package ads.rewarded;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;

import net.sollelor.app.utils.FileViewUtils;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public PermissionDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                break;
            }

            default: {
                dialog.dismiss();
                PermissionUtils.launchAppDetailsSettings();
                FileViewUtils.updateLastActivityTime();
                break;
            }
        }
    }

}
