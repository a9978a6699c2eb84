/*
 * Shows a non-cancelable dialog from UnZipActivity built from the dialog_unzip layout. onCreate
 * inflates the layout, looks up its four child views and wraps them in a ResultBinding, failing
 * with a NullPointerException named after the first missing view. It then attaches click listeners
 * to the two text buttons and a change listener to the checkbox. The two caller-supplied callbacks
 * are kept in public fields, and the listeners are handed this dialog and the binding.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.ResultBinding;
import app.click.ActionClickListener;
import app.click.ClickDispatcher;

import com.vungle.warren.utility.try__2;

import net.sollelor.app.R;
import net.sollelor.app.ui.unzip.UnZipActivity;

import vault.ViewFinder;

public final class UnZipDialog extends Dialog {

    public static final int DEFAULT_STATE = 0;

    public final Function0<Unit> onClose;

    public final Function1<String, Unit> onPassword;

    /**
     * The activity is the dialog's context, and both callbacks are stored as given.
     */
    public UnZipDialog(UnZipActivity unZipActivity, Function1<String, Unit> onPassword, Function0<Unit> onClose) {
        super(unZipActivity);
        try__2.native__3(new byte[]{}, new byte[]{});
        try__2.native__3(new byte[]{}, new byte[]{});
        try__2.native__3(new byte[]{}, new byte[]{});
        this.onPassword = onPassword;
        this.onClose = onClose;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view is inflated with no parent and not attached, so setContentView below is what
        // places it in the dialog window.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_unzip, (ViewGroup) null, false);
        // Look up each child view; the id of the first missing one is reported below
        int i = R.id.btnClose;
        TextView textView = (TextView) ViewFinder.findViewById(R.id.btnClose, inflate);
        if (textView != null) {
            i = R.id.btnView;
            TextView textView2 = (TextView) ViewFinder.findViewById(R.id.btnView, inflate);
            if (textView2 != null) {
                i = R.id.etDesc;
                CheckBox checkBox = (CheckBox) ViewFinder.findViewById(R.id.etDesc, inflate);
                if (checkBox != null) {
                    i = R.id.etName;
                    EditText editText = (EditText) ViewFinder.findViewById(R.id.etName, inflate);
                    if (editText != null) {
                        // The root is cast to RelativeLayout, so the layout's root element must be
                        // one or this line throws.
                        ResultBinding dialogUnzipBinding = new ResultBinding((RelativeLayout) inflate, textView, textView2, checkBox, editText, 1);
                        try__2.native__3(new byte[]{}, new byte[]{});
                        setContentView(dialogUnzipBinding.getRoot());
                        textView.setOnClickListener(new ClickDispatcher(this, 8));
                        textView2.setOnClickListener(new ActionClickListener(8, dialogUnzipBinding, this));
                        checkBox.setOnCheckedChangeListener(new CheckChangeListener(dialogUnzipBinding, 0));
                        // Together with the next call, this makes sure that neither the back key
                        // nor a touch outside the window cancels the dialog.
                        setCancelable(false);
                        setCanceledOnTouchOutside(false);
                        Window window = getWindow();
                        // A dialog normally has a window, but the check avoids a crash if it does
                        // not; the transparent background leaves only the layout's own drawing
                        // visible.
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        return;
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and i then holds that view's id; for
        // example, a missing btnView leaves i at R.id.btnView, whose resource name ends the
        // exception message.
        String concat = inflate.getResources().getResourceName(i);
        throw new NullPointerException(try__2.native__3(new byte[]{}, new byte[]{}).concat(concat));
    }
}
