package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class DetailBinding {

    public final ImageView typeIcon, shareIcon, previewImage;
    public final TextView nameText, sizeText, dateText;
    public final FrameLayout previewFrame;

    public DetailBinding(TextView nameText, TextView sizeText, TextView dateText,
                         ImageView previewImage, ImageView typeIcon,
                         FrameLayout previewFrame, ImageView shareIcon) {
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.dateText = dateText;
        this.previewImage = previewImage;
        this.typeIcon = typeIcon;
        this.previewFrame = previewFrame;
        this.shareIcon = shareIcon;
    }

}
