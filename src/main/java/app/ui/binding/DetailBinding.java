/*
 * Groups the views of a detail layout into final fields set once by the constructor: three icons
 * and images, a preview frame, and time, file name and size texts.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class DetailBinding {

    public final ImageView typeIcon, shareIcon, previewImage;
    public final TextView timeText, fileNameText, fileSizeText;
    public final FrameLayout previewFrame;

    /**
     * Parameter order differs from field order, so callers must pass the views by position as
     * declared here.
     */
    public DetailBinding(TextView timeText, TextView fileNameText, TextView fileSizeText,
                         ImageView previewImage, ImageView typeIcon,
                         FrameLayout previewFrame, ImageView shareIcon) {
        this.timeText = timeText;
        this.fileNameText = fileNameText;
        this.fileSizeText = fileSizeText;
        this.previewImage = previewImage;
        this.typeIcon = typeIcon;
        this.previewFrame = previewFrame;
        this.shareIcon = shareIcon;
    }

}
