/*
 * Holds the home screen's views as fields assigned once by the constructor: the root and banner
 * frames, the feature cards, their titles and a few icons. No lookup happens here, so callers
 * supply every view.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HomeBinding {

    public final FrameLayout root;

    /**
     * iconScan is a ConstraintLayout and cardShare is an ImageView; each field's type is the one
     * declared here, whatever its name suggests.
     */
    public final ConstraintLayout cardScan, cardRecover, cardConvert, cardBackup, cardClean,
            cardDetail, cardSettings, cardVip, iconScan;

    public final TextView titleScan, titleRecover, titleConvert, titleBackup, titleClean;

    public final ImageView iconRecover, cardShare;

    public final FrameLayout bannerContainer;

    /**
     * Takes eighteen views in an order unlike the field order: root and banner first, then cards
     * and icons mixed, then the titles. Swapping two arguments of the same type still compiles.
     */
    public HomeBinding(FrameLayout root, FrameLayout bannerContainer,
                       ConstraintLayout cardBackup, ConstraintLayout cardVip,
                       ConstraintLayout cardScan, ConstraintLayout cardSettings,
                       ImageView iconRecover, ImageView cardShare,
                       ConstraintLayout iconScan, ConstraintLayout cardDetail,
                       ConstraintLayout cardClean, ConstraintLayout cardConvert,
                       ConstraintLayout cardRecover,
                       TextView titleBackup, TextView titleConvert,
                       TextView titleScan, TextView titleRecover,
                       TextView titleClean) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.cardScan = cardScan;
        this.cardRecover = cardRecover;
        this.cardConvert = cardConvert;
        this.cardBackup = cardBackup;
        this.iconScan = iconScan;
        this.iconRecover = iconRecover;
        this.cardClean = cardClean;
        this.cardDetail = cardDetail;
        this.cardSettings = cardSettings;
        this.cardVip = cardVip;
        this.cardShare = cardShare;
        this.titleScan = titleScan;
        this.titleRecover = titleRecover;
        this.titleConvert = titleConvert;
        this.titleBackup = titleBackup;
        this.titleClean = titleClean;
    }

}
