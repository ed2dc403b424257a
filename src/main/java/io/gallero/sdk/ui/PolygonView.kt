/*
 * Draws an outline over a detected polygon, with an optional fill and an autosnap progress stroke.
 * DetectionResultHandler posts each detection to the main thread and calls updatePolygon, which
 * picks the paints and sets a target for each of the springs, one per coordinate; the springs
 * write into points. While the view is attached, frameAnimator ticks every frame: it rebuilds path
 * and autoSnappingProgressPath from points and invalidates, and onDraw then paints the fill, the
 * border and the progress. Autosnap callbacks start or cancel autoSnappingProgressAnimator, whose
 * value, up to 100, sets how much of the outline the progress stroke covers.
 */
package io.gallero.sdk.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposePathEffect
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation

import io.gallero.sdk.bundle.R
import io.gallero.sdk.camera.autosnapping.IAutoSnappingController
import io.gallero.sdk.contourdetector.ContourDetectorFrameHandler
import io.gallero.sdk.core.contourdetector.DetectionResult
import io.gallero.sdk.util.view.PolygonHelper

/**
 * A view that draws a polygon with provided points.
 */
open class PolygonView : View,
    BasePolygonView,
    IAutoSnappingController.AutoSnappingStateListener {

    /**
     * The polygon being drawn, never null.
     */
    @JvmField
    protected var polygon: List<PointF> = emptyList()

    /**
     * Holds four x,y pairs that updatePath reads in order to build the closed outline; each entry
     * is written by its own spring through CoordinateProperty.
     */
    internal var points: FloatArray = floatArrayOf(0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f)
    /**
     * Holds the spring targets: animateToPolygon fills this array, and each spring moves its entry
     * in points toward the matching value here.
     */
    private var animationPoints: FloatArray = floatArrayOf(0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f)
    /**
     * Creates one spring per entry of points, with the same index; it must be declared after
     * points and animationPoints because this initializer reads both. A damping ratio of 0.9 is
     * just under critical, so corners settle with little overshoot.
     */
    var animators: List<SpringAnimation> = points.mapIndexed { index, _ ->
        SpringAnimation(this, CoordinateProperty(index), animationPoints[index]).apply {
            spring.apply {
                stiffness = 300.0f
                dampingRatio = 0.9f
            }
        }
    }
    /**
     * Runs endlessly in one-second cycles only to call PolygonFrameListener on each frame; its
     * value is not read. This lets spring-driven changes to points reach the screen.
     */
    private val frameAnimator = ValueAnimator.ofInt(1000).apply {
        duration = 1000
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(PolygonFrameListener(this@PolygonView))
    }

    /**
     * These are assigned only in updatePolygon. onDraw reads them only once shouldDrawPolygon is
     * true, which happens after that assignment.
     */
    private lateinit var currentStrokePaint: Paint
    private lateinit var currentFillPaint: Paint
    private val strokePaint = Paint()
    private val fillPaint = Paint()
    private val strokePaintOK = Paint()
    private val fillPaintOK = Paint()

    private val autoSnappingProgressPaint = Paint()
    /**
     * Kept apart from autoSnappingProgressPaint because updatePath replaces that paint's effect
     * with a dash composed over this rounding.
     */
    private var autoSnappingProgressCorner: CornerPathEffect = CornerPathEffect(0.0f)

    /**
     * Animates the progress up to 100 over the duration given by onAutoSnappingIn;
     * AutoSnapProgressListener copies each value into autoSnappingProgress.
     */
    private val autoSnappingProgressAnimator: ValueAnimator = ValueAnimator.ofInt(100).apply {
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener(AutoSnapProgressListener(this@PolygonView))
    }
    /**
     * Divides autoSnappingProgress into a fraction of the outline and matches the animator's end
     * value of 100.
     */
    private val animationProgressMaxValue: Int = 100

    /**
     * Any value above 0 makes updatePath build the progress stroke; 0 leaves it empty.
     */
    internal var autoSnappingProgress: Int = 0

    /**
     * Is autoSnapping progress visible.
     */
    var autoSnapProgressEnabled: Boolean = true
        set(value) {
            if (!value) {
                // Cancelling stops further progress updates, and the progress outline is cleared.
                autoSnappingProgressAnimator.cancel()
                autoSnappingProgress = 0
            }
            field = value
        }

    /**
     * Closed outline rebuilt from points by updatePath and drawn by onDraw with the current fill
     * and stroke paints.
     */
    private val path = Path()

    /**
     * Copy of path drawn with the dashed progress paint; it stays empty while progress is 0, so
     * nothing is drawn.
     */
    private val autoSnappingProgressPath = Path()

    private var drawFill: Boolean = false

    /**
     * Detection result handler that posts detected polygons to this view.
     * This can be used to draw on camera preview.
     */
    @JvmField
    var contourDetectorResultHandler: ContourDetectorFrameHandler.ResultHandler = DetectionResultHandler()

    private var polygonHelper: PolygonHelper = PolygonHelper()

    private var lastResult: DetectionResult = DetectionResult.ERROR_NOTHING_DETECTED

    private var shouldDrawShadows: Boolean = false

    /**
     * False until the first non-empty polygon arrives, and false again after an empty one. It
     * gates onDraw and makes animateToPolygon jump instead of spring.
     */
    private var shouldDrawPolygon: Boolean = false

    /**
     * Each flag is true when that state's fill colour is not transparent; it also decides whether
     * that state's border may get a shadow.
     */
    private var useFill: Boolean = false
    private var useFillOK: Boolean = false

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    /**
     * Attributes are read only when this constructor receives a non-null set.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    /**
     * Sets defaults on every paint first, so XML attributes loaded afterwards override the
     * built-in colours and dimensions.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        val cornerEffect = CornerPathEffect(resources.getDimension(R.dimen.polygon_stroke_radius))
        autoSnappingProgressCorner = CornerPathEffect(resources.getDimension(R.dimen.polygon_stroke_radius))

        // stroke paint
        with(strokePaint) {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.polygon_stroke_width)
            isAntiAlias = true
            pathEffect = cornerEffect
            strokeCap = Paint.Cap.SQUARE
        }

        // fill paint
        fillPaint.apply {
            color = Color.GREEN
            style = Paint.Style.FILL
        }

        // stroke paint OK
        strokePaintOK.apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.polygon_stroke_width)
            isAntiAlias = true
            strokeCap = Paint.Cap.SQUARE
            pathEffect = cornerEffect
        }

        // fill paint OK
        fillPaintOK.apply {
            color = Color.GREEN
            style = Paint.Style.FILL
            pathEffect = cornerEffect
        }
        autoSnappingProgressPaint.apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.polygon_autosnap_stroke_width)
            isAntiAlias = true
            strokeCap = Paint.Cap.SQUARE
        }
        polygon = emptyList()
        if (attrs != null) {
            loadAttributes(context, attrs)
        }
    }

    /**
     * On the first polygon after none was shown, points are written directly, so the shape appears
     * in place rather than springing from the old or default square. Later polygons are reached by
     * the springs moving each coordinate.
     */
    private fun animateToPolygon(polygonToAnimate: List<PointF>) {
        if (!shouldDrawPolygon) {
            polygonHelper.polygonToPoints(polygonToAnimate, points)
        }
        shouldDrawPolygon = true
        polygonHelper.polygonToPoints(polygonToAnimate, animationPoints)
        // animateToFinalPosition retargets a spring that is already running, so frequent
        // detections bend the motion toward the latest polygon instead of restarting it.
        animators.forEachIndexed { index, springAnimation ->
            springAnimation.animateToFinalPosition(animationPoints[index])
        }
    }

    /**
     * Colours for the OK state default to the ordinary ones. One corner radius is shared by both
     * border paints, the OK fill and the progress stroke.
     */
    private fun loadAttributes(context: Context, attrs: AttributeSet) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.PolygonView)
        try {
            val fillColor = typedArray.getColor(R.styleable.PolygonView_polygonFillColor, Color.TRANSPARENT)
            // A transparent fill, which is also the default when the attribute is absent, turns
            // filling off for the ordinary state.
            useFill = fillColor != Color.TRANSPARENT
            fillPaint.color = fillColor
            val strokeColor = typedArray.getColor(R.styleable.PolygonView_polygonStrokeColor, Color.WHITE)
            strokePaint.color = strokeColor

            val fillColorOK = typedArray.getColor(R.styleable.PolygonView_polygonFillColorOK, fillColor)
            useFillOK = fillColorOK != Color.TRANSPARENT
            fillPaintOK.color = fillColorOK
            val strokeColorOK = typedArray.getColor(R.styleable.PolygonView_polygonStrokeColorOK, strokeColor)
            strokePaintOK.color = strokeColorOK

            val defaultCorner = resources.getDimension(R.dimen.polygon_stroke_radius)
            val cornerRadius = typedArray.getDimension(R.styleable.PolygonView_polygonRoundedCornersRadius, defaultCorner)
            val pathEffect = CornerPathEffect(cornerRadius)
            autoSnappingProgressCorner = pathEffect
            strokePaintOK.pathEffect = pathEffect
            fillPaintOK.pathEffect = pathEffect
            strokePaint.pathEffect = pathEffect
            autoSnappingProgressPaint.pathEffect = pathEffect

            val defaultWidth = resources.getDimension(R.dimen.polygon_stroke_width)
            val strokeWidth = typedArray.getDimension(R.styleable.PolygonView_polygonStrokeWidth, defaultWidth)
            val autoSnapDefaultWidth = resources.getDimension(R.dimen.polygon_autosnap_stroke_width)
            val autoSnapWidth = typedArray.getDimension(R.styleable.PolygonView_polygonAutoSnapStrokeWidth, autoSnapDefaultWidth)
            val autoSnapColor = typedArray.getColor(R.styleable.PolygonView_polygonAutoSnapingProgressStrokeColor, autoSnappingProgressPaint.color)
            with(autoSnappingProgressPaint) {
                this.strokeWidth = autoSnapWidth
                color = autoSnapColor
            }
            strokePaint.strokeWidth = strokeWidth
            strokePaintOK.strokeWidth = strokeWidth

            shouldDrawShadows = typedArray.getBoolean(R.styleable.PolygonView_drawShadow, false)

            // Runs after useFill and useFillOK are set, since the shadow choice depends on them.
            updateShadows(shouldDrawShadows)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Called on each frame tick and each progress update. The progress dash is on for the progress
     * fraction times the perimeter and off for the whole perimeter, so only one dash fits. For
     * example, with progress 25 and a perimeter of 800 px, the first 200 px from the first corner
     * are drawn.
     */
    internal fun updatePath(points: FloatArray, autoSnappingProgress: Int) {
        path.rewind()
        path.moveTo(points[0], points[1])
        // Joins each further x,y pair in order, so points needs an even size of at least two.
        for (i in 2 until points.size step 2) {
            path.lineTo(points[i], points[i + 1])
        }
        path.close()
        val measure = PathMeasure(path, false)
        val length = measure.length

        autoSnappingProgressPath.rewind()
        // Uses float division, so a progress of 37 gives 0.37 rather than 0.
        val progressFraction = autoSnappingProgress.toFloat() / animationProgressMaxValue
        if (autoSnappingProgress > 0) {
            autoSnappingProgressPath.addPath(path)
            // ComposePathEffect applies the inner corner rounding first and then cuts the rounded
            // outline with the dash.
            val effect = ComposePathEffect(DashPathEffect(floatArrayOf(progressFraction * length, length), 0f), autoSnappingProgressCorner)
            autoSnappingProgressPaint.pathEffect = effect
            autoSnappingProgressPath.rLineTo(0f, 0f)
        }
    }

    /**
     * A border gets a black shadow of radius 35 with no offset only when its state has no fill,
     * shadows are requested and the device runs Android O or later; otherwise any shadow is
     * removed.
     */
    private fun updateShadows(shouldDrawShadows: Boolean) {
        val isRequiredApiSet = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        if (!useFill && shouldDrawShadows && isRequiredApiSet) {
            strokePaint.setShadowLayer(35f, 0f, 0f, Color.BLACK)
        } else {
            strokePaint.clearShadowLayer()
        }
        if (!useFillOK && shouldDrawShadows && isRequiredApiSet) {
            strokePaintOK.setShadowLayer(35f, 0f, 0f, Color.BLACK)
        } else {
            strokePaintOK.clearShadowLayer()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with the cancel in onDetachedFromWindow, so the endless animator runs only while
        // attached.
        frameAnimator.start()
    }

    /**
     * Posted so the animator and the progress change on the view's thread; the progress path
     * itself is emptied at the next frame tick.
     */
    override fun onAutoSnappingCanceled() {
        post {
            autoSnappingProgressAnimator.cancel()
            autoSnappingProgress = 0
            invalidate()
        }
    }

    /**
     * A call made while the animator is running is ignored, duration included. Nothing starts
     * while progress display is disabled.
     */
    override fun onAutoSnappingIn(duration: Long) {
        post {
            if (!autoSnappingProgressAnimator.isRunning && autoSnapProgressEnabled) {
                autoSnappingProgressAnimator.duration = duration
                autoSnappingProgressAnimator.start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        frameAnimator.cancel()
    }

    /**
     * Draws the fill, then the border, then the progress, so the progress sits on top; nothing is
     * drawn before the first non-empty polygon.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (shouldDrawPolygon) {
            if (drawFill) {
                canvas.drawPath(path, currentFillPaint)
            }
            canvas.drawPath(path, currentStrokePaint)
            canvas.drawPath(autoSnappingProgressPath, autoSnappingProgressPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Passes the new bounds to polygonHelper, which animateToPolygon later uses to fill the
        // coordinate arrays.
        polygonHelper.setLayout(0, 0, w, h)
    }

    /**
     * Set the color of the AutoSnapping progress strokes [TypedValue.data]
     * @param strokeColor stroke paint color value.
     */
    fun setAutoSnappingProgressStrokeColor(@ColorInt strokeColor: Int) {
        autoSnappingProgressPaint.color = strokeColor
        postInvalidate()
    }

    /**
     * Set the width of the AutoSnapping progress strokes.
     * @param strokeWidth stroke paint width in pixels
     */
    fun setAutoSnappingProgressStrokeWidth(@Px strokeWidth: Int) {
        autoSnappingProgressPaint.strokeWidth = strokeWidth.toFloat()
        postInvalidate()
    }

    /**
     * Set the corner radius of the polygon.
     * @param cornerRadius corner radius in pixels
     */
    fun setCornerRadius(@Px cornerRadius: Int) {
        // The progress paint's effect set here is replaced at the next updatePath while progress
        // is above 0; the new rounding carries over through autoSnappingProgressCorner.
        val pathEffect = CornerPathEffect(cornerRadius.toFloat())
        strokePaintOK.pathEffect = pathEffect
        fillPaintOK.pathEffect = pathEffect
        strokePaint.pathEffect = pathEffect
        autoSnappingProgressCorner = pathEffect
        autoSnappingProgressPaint.pathEffect = pathEffect
        postInvalidate()
    }

    /**
     * Change whether polygon should draw shadows if supported
     */
    fun setDrawShadows(drawShadows: Boolean) {
        shouldDrawShadows = drawShadows
        updateShadows(drawShadows)
        postInvalidate()
    }

    /**
     * Set the color of the polygon. Set to [Color.TRANSPARENT]
     * if you need no fill. Default is [Color.TRANSPARENT].
     * @param fillColor - paint color value
     */
    fun setFillColor(@ColorInt fillColor: Int) {
        // Color.TRANSPARENT disables the fill. Shadows are recomputed because they
        // depend on useFill.
        useFill = fillColor != Color.TRANSPARENT
        fillPaint.color = fillColor
        updateShadows(shouldDrawShadows)
        postInvalidate()
    }

    /**
     * Set the color for OK (document detected) state of the polygon. Set to [Color.TRANSPARENT]
     * if you need no fill. Default is [Color.TRANSPARENT].
     * @param fillColorOK - paint color value
     */
    fun setFillColorOK(@ColorInt fillColorOK: Int) {
        useFillOK = fillColorOK != Color.TRANSPARENT
        fillPaintOK.color = fillColorOK
        // Shadows are recomputed because useFillOK decides whether the OK border gets one.
        updateShadows(shouldDrawShadows)
        postInvalidate()
    }

    /**
     * Set the color of the polygon border. Default is [Color.WHITE].
     * @param strokeColor the new value [TypedValue.data]
     */
    fun setStrokeColor(@ColorInt strokeColor: Int) {
        strokePaint.color = strokeColor
        postInvalidate()
    }

    /**
     * Set the color for OK state (document detected) of the polygon border. Default is [Color.WHITE].
     * @param strokeColorOK the new value [TypedValue.data]
     */
    fun setStrokeColorOK(@ColorInt strokeColorOK: Int) {
        strokePaintOK.color = strokeColorOK
        postInvalidate()
    }

    /**
     * Set the width of the polygon border.
     * @param strokeWidth stroke paint width in pixels
     */
    fun setStrokeWidth(@Px strokeWidth: Int) {
        // Applies to both states, so the border width stays the same when the result switches to
        // OK.
        strokePaint.strokeWidth = strokeWidth.toFloat()
        strokePaintOK.strokeWidth = strokeWidth.toFloat()
        postInvalidate()
    }

    /**
     * Paints and the fill flag are chosen before the empty check, so even an empty result updates
     * that state. An empty polygon hides the outline, and the next non-empty one appears without
     * springing.
     */
    protected fun updatePolygon(detectionResult: DetectionResult, frameOrientation: Int, polygon: List<PointF>) {
        // saving data for [onDraw]
        lastResult = detectionResult
        // Only an OK result selects the OK paints; every other result uses the ordinary ones.
        currentFillPaint = if (detectionResult === DetectionResult.OK) fillPaintOK else fillPaint
        currentStrokePaint = if (detectionResult === DetectionResult.OK) strokePaintOK else strokePaint
        drawFill = if (detectionResult === DetectionResult.OK) useFillOK else useFill
        // Sets the orientation on polygonHelper before animateToPolygon calls polygonToPoints.
        polygonHelper.setRotation(frameOrientation)
        this.polygon = polygon
        if (polygon.isEmpty()) {
            shouldDrawPolygon = false
            return
        }
        animateToPolygon(polygon)
    }

    /**
     * Posts each frame to the main looper, so updatePolygon runs on the main thread whatever
     * thread calls handle.
     */
    internal inner class DetectionResultHandler : ContourDetectorFrameHandler.ResultHandler {

        private val uiHandler: Handler = Handler(Looper.getMainLooper())

        override fun handle(detectedFrame: ContourDetectorFrameHandler.DetectedFrame): Boolean {
            uiHandler.post(UpdatePolygonTask(detectedFrame))
            return false
        }

        private inner class UpdatePolygonTask(
            private val frame: ContourDetectorFrameHandler.DetectedFrame
        ) : Runnable {
            override fun run() {
                updatePolygon(frame.detectionResult, frame.frameOrientation, frame.polygon)
            }
        }
    }

    /**
     * Lets each spring read and write one entry of points: even indices drive x and odd indices
     * drive y.
     */
    private class CoordinateProperty(private val index: Int) :
        FloatPropertyCompat<PolygonView>("coordinate$index") {
        override fun setValue(self: PolygonView, value: Float) {
            self.points[index] = value
        }

        override fun getValue(self: PolygonView): Float {
            return self.points[index]
        }
    }
}
