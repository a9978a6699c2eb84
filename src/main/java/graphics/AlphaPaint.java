/*
 * Paint subclass whose setAlpha clamps its argument to 0–255 and applies it in a way that depends
 * on the API level, and whose setTextLocales does nothing. Constructors can also set flags or a
 * PorterDuff transfer mode.
 */
package graphics;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import utils.PaintHolder;

public final class AlphaPaint extends Paint {
    public AlphaPaint() {
    }

    // text locales are intentionally ignored
    @Override
    public final void setTextLocales(LocaleList localeList) {
    }

    @Override
    public final void setAlpha(int i) {
        if (Build.VERSION.SDK_INT < 30) {
            // Example: i = 300 clamps to 255, and colour 0x80112233 becomes 0xFF112233, keeping
            // the low 24 RGB bits.
            int color = getColor();
            PointF point = PaintHolder.point;
            // below API 30 the clamped alpha is written into the colour's top byte
            setColor(Math.max(0, Math.min(255, i)) << 24 | (color & 16777215));
        } else {
            PointF point = PaintHolder.point;
            // From API 30 the same clamped value goes to Paint.setAlpha.
            super.setAlpha(Math.max(0, Math.min(255, i)));
        }
    }

    public AlphaPaint(int i) {
        super(i);
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(PorterDuff.Mode mode, int i) {
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
