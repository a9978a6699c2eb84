package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HomeBinding {

    public final ConstraintLayout cardScan, cardRecover, cardConvert, cardBackup, cardClean,
            cardDetail, cardSettings, cardVip, cardShare;

    public final TextView titleScan, titleRecover, titleConvert, titleBackup, titleClean;

    public final ImageView iconScan, iconRecover;

    public final FrameLayout bannerContainer, adContainer;

    public HomeBinding(FrameLayout bannerContainer, FrameLayout adContainer,
                       ConstraintLayout cardScan, ConstraintLayout cardRecover,
                       ConstraintLayout cardConvert, ConstraintLayout cardBackup,
                       ImageView iconScan, ImageView iconRecover,
                       ConstraintLayout cardClean, ConstraintLayout cardDetail,
                       ConstraintLayout cardSettings, ConstraintLayout cardVip,
                       ConstraintLayout cardShare,
                       TextView titleScan, TextView titleRecover,
                       TextView titleConvert, TextView titleBackup,
                       TextView titleClean) {
        this.bannerContainer = bannerContainer;
        this.adContainer = adContainer;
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
