/*
 * Collects every view of a settings screen into final fields: six checkboxes, a name input, three
 * labels, four icons, three rows, a tag group, a progress bar, a list, an account card, a divider,
 * a toolbar, and container and root layouts. The constructor takes twenty-five views by position
 * and copies each into the field of the same name. It looks nothing up and checks nothing, so null
 * arguments are stored as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.sollelor.app.ui.widget.TagGroup;

public final class SettingsBinding {

    /**
     * The six checkboxes share one type, and the constructor takes them as wifi, backup, notify
     * and auto, then sound and vibrate after rowPrivacy, unlike the declaration order here.
     */
    public final AppCompatCheckBox checkNotify;
    public final AppCompatCheckBox checkVibrate;
    public final AppCompatCheckBox checkSound;
    public final AppCompatCheckBox checkWifi;
    public final AppCompatCheckBox checkBackup;
    public final AppCompatCheckBox checkAuto;
    public final EditText inputName;
    public final RecyclerView recycler;
    /**
     * The labels are passed as labelWifi first, then labelBackup and labelNotify near the end of
     * the argument list.
     */
    public final TextView labelNotify, labelWifi, labelBackup;
    /**
     * The icons are passed as wifi, backup, notify and then privacy, with other views between
     * them.
     */
    public final ImageView iconNotify, iconWifi, iconBackup, iconPrivacy;
    public final TagGroup tagGroup;
    public final ProgressBar progress;
    public final View divider;
    public final androidx.cardview.widget.CardView cardAccount;
    public final Toolbar toolbar;
    /**
     * The row arguments come as rowPrivacy, rowLanguage and rowAbout, and root is the first
     * argument of all.
     */
    public final ConstraintLayout rowAbout, rowLanguage, rowPrivacy, root;
    public final FrameLayout container;

    public SettingsBinding(ConstraintLayout root, FrameLayout container,
                           AppCompatCheckBox checkWifi, AppCompatCheckBox checkBackup,
                           AppCompatCheckBox checkNotify, AppCompatCheckBox checkAuto,
                           ConstraintLayout rowPrivacy, AppCompatCheckBox checkSound,
                           AppCompatCheckBox checkVibrate, ConstraintLayout rowLanguage,
                           ConstraintLayout rowAbout, ImageView iconWifi,
                           ImageView iconBackup, androidx.cardview.widget.CardView cardAccount,
                           EditText inputName, ImageView iconNotify, ImageView iconPrivacy,
                           ProgressBar progress, RecyclerView recycler,
                           TextView labelWifi, TagGroup tagGroup, Toolbar toolbar,
                           TextView labelBackup, TextView labelNotify, View divider) {
        this.root = root;
        this.container = container;
        this.checkWifi = checkWifi;
        this.checkBackup = checkBackup;
        this.checkNotify = checkNotify;
        this.checkAuto = checkAuto;
        this.rowPrivacy = rowPrivacy;
        this.checkSound = checkSound;
        this.checkVibrate = checkVibrate;
        this.rowLanguage = rowLanguage;
        this.rowAbout = rowAbout;
        this.iconWifi = iconWifi;
        this.iconBackup = iconBackup;
        this.cardAccount = cardAccount;
        this.inputName = inputName;
        this.iconNotify = iconNotify;
        this.iconPrivacy = iconPrivacy;
        this.progress = progress;
        this.recycler = recycler;
        this.labelWifi = labelWifi;
        this.tagGroup = tagGroup;
        this.toolbar = toolbar;
        this.labelBackup = labelBackup;
        this.labelNotify = labelNotify;
        this.divider = divider;
    }

}
