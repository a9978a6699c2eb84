package ads.rewarded;

import android.content.DialogInterface;

import net.sollelor.app.ui.activity.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int mode;
    public DialogDismissListener(int mode) {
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
                int state = MainActivity.DEFAULT_ZERO;
                dialog.dismiss();
                break;
            }
        }
    }
}
