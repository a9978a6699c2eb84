/*
 * Holds a footer layout's root LinearLayout, its toolbar and seven text labels as final fields
 * assigned once in the constructor.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public final class FooterBinding {

    public final TextView labelScan, labelRecover, labelConvert, labelBackup,
            labelClean, labelAbout, labelHelp;
    public final LinearLayout root;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The labels are passed in declaration order, between the root, which comes first, and the
     * toolbar, which comes last.
     */
    public FooterBinding(LinearLayout root, TextView labelScan, TextView labelRecover,
                          TextView labelConvert, TextView labelBackup, TextView labelClean,
                          TextView labelAbout, TextView labelHelp,
                          Toolbar toolbar) {
        this.root = root;
        this.labelScan = labelScan;
        this.labelRecover = labelRecover;
        this.labelConvert = labelConvert;
        this.labelBackup = labelBackup;
        this.labelClean = labelClean;
        this.labelAbout = labelAbout;
        this.labelHelp = labelHelp;
        this.toolbar = toolbar;
    }

}
