/*
 * An ImageView that clips its content to a rounded rectangle or a circle and can stroke a border
 * on top. init reads shape and border settings from XML. In circle mode onMeasure squares the view
 * and onSizeChanged derives the radius from its size. onDraw clips first, lets the image draw,
 * then paints the border, and it clips only when some radius is positive.
 */
package com.pi.pilot.go.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.pi.pilot.go.R

class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    private var isCircle: Boolean = false
    private val clipPath = Path()
    private val contentRect = RectF()
    private var borderColor: Int = 0
    private var borderWidth: Float = 0F
    private val borderPaint: Paint?
    private val borderPath = Path()
    private val borderRect = RectF()
    /**
     * In circle mode this is both the circle's radius and its centre coordinate.
     */
    private var cornerRadius: Float = 0F
    /**
     * A corner radius left at zero is replaced by cornerRadius on the first non-circle draw and
     * keeps that value afterwards.
     */
    private var topLeftRadius: Float = 0F
    private var topRightRadius: Float = 0F
    private var bottomLeftRadius: Float = 0F
    private var bottomRightRadius: Float = 0F

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        isCircle = array.getBoolean(5, false)
        borderColor = array.getColor(0, 0)
        borderWidth = array.getDimension(1, 0F)
        cornerRadius = array.getDimension(4, 0F)
        topLeftRadius = array.getDimension(6, 0F)
        topRightRadius = array.getDimension(7, 0F)
        bottomLeftRadius = array.getDimension(2, 0F)
        bottomRightRadius = array.getDimension(3, 0F)
        array.recycle()
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        setupPaint()
    }

    private fun setupPaint() {
        borderPaint?.apply {
            color = borderColor
            strokeWidth = borderWidth
            style = Paint.Style.STROKE
        }
    }

    override fun onDraw(canvas: Canvas) {
        // A stroke is centred on its path, so insetting by half its width keeps the whole border
        // inside the padding box.
        val halfBorderWidth = borderWidth / 2
        if (cornerRadius > 0 || topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            clipPath.reset()
            borderPath.reset()
            if (isCircle) {
                // For example, r=50 gives a circle centred at (50,50) that fills a 100x100 view
                // with no padding.
                clipPath.addCircle(cornerRadius, cornerRadius, cornerRadius, Path.Direction.CW)
            } else {
                if (topLeftRadius == 0F) {
                    topLeftRadius = cornerRadius
                }
                if (topRightRadius == 0F) {
                    topRightRadius = cornerRadius
                }
                if (bottomLeftRadius == 0F) {
                    bottomLeftRadius = cornerRadius
                }
                if (bottomRightRadius == 0F) {
                    bottomRightRadius = cornerRadius
                }
                val borderRadii = floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
                )
                // With a 200x100 view, no padding and a 4px border, this rect is (2,2)-(198,98).
                borderRect.set(
                    paddingLeft + halfBorderWidth,
                    paddingTop + halfBorderWidth,
                    measuredWidth.toFloat() - paddingRight.toFloat() - halfBorderWidth,
                    measuredHeight.toFloat() - paddingBottom.toFloat() - halfBorderWidth
                )
                borderPath.addRoundRect(borderRect, borderRadii, Path.Direction.CW)
                // This is the same array object as borderRadii, so the loop below changes both
                // after borderPath has been built from it.
                val clipRadii = borderRadii // 使用相同的圆角半径
                if (halfBorderWidth > 0) {
                    // 如果有边框，调整裁剪区域以适应边框
                    val offset = halfBorderWidth
                    // Positive radii grow by half the border width so the clip follows the
                    // border's outer edge. Radius 10 with a 4px border becomes 12, and zero
                    // corners stay square.
                    for (i in clipRadii.indices) {
                        if (clipRadii[i] > 0) {
                            clipRadii[i] += offset
                        }
                    }
                }
                contentRect.set(
                    paddingLeft.toFloat(),
                    paddingTop.toFloat(),
                    measuredWidth.toFloat() - paddingRight.toFloat(),
                    measuredHeight.toFloat() - paddingBottom.toFloat()
                )
                clipPath.addRoundRect(contentRect, clipRadii, Path.Direction.CW)
            }
            // The clip is applied before super.onDraw so the image is cut to the shape.
            canvas.clipPath(clipPath)
        }
        super.onDraw(canvas)
        if (borderWidth > 0) {
            borderPaint?.let {
                if (isCircle) {
                    // The radius is reduced by half the stroke so the circular border stays within
                    // the circle's edge.
                    canvas.drawCircle(cornerRadius, cornerRadius, cornerRadius - borderWidth / 2, it)
                } else {
                    canvas.drawPath(borderPath, it)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        // A non-square circle view shrinks to its smaller side, so 300x200 becomes 200x200. The
        // sizes come from the specs whatever their modes.
        if (isCircle && width > 0 && height > 0 && width != height) {
            val size = width.coerceAtMost(height)
            setMeasuredDimension(size, size)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A positive cornerRadius from XML is kept. Otherwise the radius is half the smaller side,
        // so 200x150 gives 75.
        if (isCircle && cornerRadius <= 0) {
            cornerRadius = w.coerceAtMost(h) / 2.0F
        }
    }
}
