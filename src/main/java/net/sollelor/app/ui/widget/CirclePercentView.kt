/*
 * Draws a ring-shaped progress indicator: a full background circle, then an arc over it that
 * sweeps clockwise from the top in proportion to a percentage. Height is forced to equal width,
 * and the stroke width is the half-width divided by radius. The arc uses either a solid progress
 * color or a vertical gradient that onSizeChanged rebuilds. Only setPercentage triggers a redraw;
 * the other setters only store values for later draws.
 */
package net.sollelor.app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import net.sollelor.app.R

class CirclePercentView : View {

    private lateinit var paint: Paint
    private var bounds: RectF? = null
    private var gradient: LinearGradient? = null
    private var bgColor: Int = 0
    private var progressColor: Int = 0
    private var radius: Int = 16
    private var useGradient: Boolean = false
    private var startColor: Int = 0
    private var endColor: Int = 0

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentView)
        // Attributes are read by index within the CirclePercentView styleable, and a missing
        // attribute falls back to the given color or value.
        bgColor = a.getColor(0, resources.getColor(R.color.divider))
        progressColor = a.getColor(3, resources.getColor(R.color.colorPrimary))
        radius = a.getInt(4, 16)
        useGradient = a.getBoolean(2, false)
        startColor = a.getColor(5, resources.getColor(R.color.colorPrimary))
        endColor = a.getColor(1, resources.getColor(R.color.colorPrimary))
        a.recycle()
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initPaint()
    }

    private fun initPaint() {
        paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
    }

    private var percentage = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val halfValue = width / 2
        // Integer division throughout: with width 320 and radius 16, halfValue is 160 and
        // strokeRadius 10, so the circle is drawn at radius 155 and the stroke's outer edge meets
        // the view edge; radius must be non-zero as it is a divisor here.
        val strokeRadius = halfValue / radius

        // The shader is cleared first because the same paint draws the arc, which may have set the
        // gradient on the previous draw.
        paint.shader = null
        paint.strokeWidth = strokeRadius.toFloat()
        paint.color = bgColor

        canvas.drawCircle(
            halfValue.toFloat(),
            halfValue.toFloat(),
            (halfValue - strokeRadius / 2).toFloat(),
            paint
        )

        if (bounds == null) {
            bounds = RectF(
                (strokeRadius / 2).toFloat(),
                (strokeRadius / 2).toFloat(),
                (halfValue * 2 - strokeRadius / 2).toFloat(),
                (halfValue * 2 - strokeRadius / 2).toFloat()
            )
        }

        if (useGradient) {
            paint.shader = gradient
        } else
            paint.color = progressColor

        // percentage is on a 0 to 100 scale: 25 gives a 90 degree sweep starting at -90, the top
        // of the circle.
        canvas.drawArc(bounds!!, -90f, percentage * 3.6f, false, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measured width is reused as the height so the view is square, which onDraw relies on
        // when it derives everything from width.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Clearing bounds makes the next onDraw recompute the arc rectangle for the new size, and
        // the gradient takes the start and end colors held at this moment.
        bounds = null
        gradient = LinearGradient(
            width.toFloat(),
            0f,
            width.toFloat(),
            height.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.MIRROR
        )
    }

    @Keep
    fun setPercentage (value: Float) {
        percentage = value
        invalidate()
    }

    fun setBgColor(bgColor: Int) {
        this.bgColor = bgColor
    }

    fun setEndColor(endColor: Int) {
        this.endColor = endColor
    }

    fun setGradient(useGradient: Boolean) {
        this.useGradient = useGradient
    }

    fun setProgressColor(progressColor: Int) {
        this.progressColor = progressColor
    }

    fun setRadius(radius: Int) {
        this.radius = radius
    }

    fun setStartColor(startColor: Int) {
        this.startColor = startColor
    }
}
