/*
 * Draws a spinner of two opposite arcs, one turquoise and one red, that rotate while their sweep
 * grows and shrinks. Each onDraw call paints one frame, steps the angles and sweep, then calls
 * invalidate, so new frames keep coming only while running is true. onSizeChanged centres the
 * square that the arcs are drawn in.
 */
package com.valmetor.mydmv.android.ui.widget.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.valmetor.mydmv.android.R
import androidx.core.content.ContextCompat

class ProgressView(context: Context, attr: AttributeSet?) : View(context, attr, 0) {
    var running = false
    private var paint: Paint = Paint()
    private val arcBounds = RectF()
    /**
     * The start angles are 180 degrees apart, and both advance by the same step, so the two arcs
     * stay opposite each other.
     */
    private var headAngle = 10
    private var tailAngle = 190
    private var growing = true
    private var diameter = 0
    private var arcLength = 0f
    private var rotationStep = 0
    private var arcStep = 0f

    init {
        diameter = context.resources.getDimensionPixelSize(R.dimen.progressViewWidth)
        arcLength = context.resources.getDimension(R.dimen.progressViewArcWidth)
        rotationStep = 10
        arcStep = 2f
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = context.resources.getDimension(R.dimen.progressViewStrokeCircleWidth)
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Returning before any invalidate call stops the frame loop, so setting running back to
        // true needs something else to redraw the view.
        if (!running) {
            return
        }

        paint.color = ContextCompat.getColor(context, R.color.turquoise)
        canvas.drawArc(arcBounds, headAngle.toFloat(), arcLength, false, paint)
        paint.color = ContextCompat.getColor(context, R.color.colorRed)
        canvas.drawArc(arcBounds, tailAngle.toFloat(), arcLength, false, paint)

        headAngle += rotationStep
        tailAngle += rotationStep

        if (headAngle > 360) {
            headAngle -= 360
        }

        if (tailAngle > 360) {
            tailAngle -= 360
        }

        if (growing) {
            if (arcLength < 160) {
                arcLength += arcStep
                invalidate()
            }
        } else {
            // Shrinking subtracts twice the growth step. For example, 160 falls by 4 per frame to
            // 12 and then to 8, where the check below flips it back to growing.
            if (arcLength > rotationStep) {
                arcLength -= 2 * arcStep
                invalidate()
            }
        }

        // Flip between growing and shrinking once the arc reaches either limit.
        if (arcLength >= 160 || arcLength <= 10) {
            growing = !growing
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val cx = w / 2
        val cy = h / 2
        // The bounds reach diameter pixels from the centre in each direction. For example, w=200,
        // h=100 and diameter=30 give (70, 20, 130, 80).
        arcBounds.set(
            (cx - diameter).toFloat(), (cy - diameter).toFloat(), (cx + diameter).toFloat(),
            (cy + diameter).toFloat()
        )
    }
}
