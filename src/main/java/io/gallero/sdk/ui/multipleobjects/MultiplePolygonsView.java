/*
 * Draws the outlines, and optionally a filled area, of the polygons reported by a
 * MultipleObjectsFrameHandler. The public result handler runs on the caller's thread and posts
 * each non-skipped result to the UI thread, where polygonUpdating is set and updatePolygon runs.
 * updatePolygon turns each polygon into a 16-float line array through PolygonHelper, whose layout
 * onSizeChanged keeps in step with the view size; dispatchDraw then renders the arrays. An empty
 * list instead fades the stroke alpha, and the fade's listeners clear the lines and the flag.
 * Colours come from style attributes or setters, with a separate paint set used when
 * detectionResult is OK.
 */
package io.gallero.sdk.ui.multipleobjects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import io.gallero.multipleobjectsscanner.model.Polygon;
import io.gallero.sdk.SdkLicenseError;
import io.gallero.sdk.camera.FrameHandlerResult;
import io.gallero.sdk.core.contourdetector.DetectionResult;
import io.gallero.sdk.multipleobjects.MultipleObjectsFrameHandler;
import io.gallero.sdk.multipleobjects.R;
import io.gallero.sdk.ui.BasePolygonView;
import io.gallero.sdk.util.view.PolygonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MultiplePolygonsView extends View implements BasePolygonView {

    public MultiplePolygonsView(Context context) {
        super(context);
        initPaints(context, null);
    }

    public MultiplePolygonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    /**
     * Lets ObjectAnimator drive Paint's alpha through its getAlpha/setAlpha pair, which the fade
     * in fadeOutPolygon relies on.
     */
    private static final Property<Paint, Integer> ALPHA_PROPERTY = Property.of(Paint.class, int.class, "alpha");

    /**
     * Fade length in milliseconds.
     */
    private static final int ANIMATION_DURATION = 250;

    // Used for painting
    private Paint fillPaint;
    private Paint strokePaint;

    // Used for painting OK
    private Paint fillPaintOK;
    private Paint strokePaintOK;

    // PolygonView helpers
    private PolygonHelper polygonHelper;

    /**
     * Each entry holds 16 floats, four segments of x0,y0,x1,y1, in the form Canvas.drawLines
     * expects; it is read by dispatchDraw and rebuildPath and emptied when a fade ends.
     */
    private List<float[]> linePoints = new ArrayList<>();

    // Contains the polygon if it needs to be filled.
    private Path polygonPath;

    // Animator to fade out the polygon
    private ObjectAnimator fadeAnimator;

    /**
     * Derived from the fill colour: any colour other than Color.TRANSPARENT enables the fill.
     */
    private boolean fillEnabled = false;
    private boolean fillEnabledOK = false;

    /**
     * Custom result handler to handle the detection result of the {@link MultipleObjectsFrameHandler}.
     */
    public MultipleObjectsFrameHandler.ResultHandler multipleObjectDetectorHandler = new MultipleObjectsFrameHandler.ResultHandler() {
        @Override
        public boolean handle(FrameHandlerResult<? extends MultipleObjectsFrameHandler.DetectedData, ? extends SdkLicenseError> result) {
            // Non-success results, such as a license error, are ignored; every path through this
            // method returns false.
            if (result instanceof FrameHandlerResult.Success) {
                final MultipleObjectsFrameHandler.DetectedData detectedData = ((FrameHandlerResult.Success<MultipleObjectsFrameHandler.DetectedData, SdkLicenseError>) result).getValue();

                // Ignore empty data if there isn't anything to be cleared.
                if (detectedData.getDetectedPolygons().isEmpty() && linePoints.isEmpty()) {
                    return false;
                }

                // Already updating. Skip this frame's polygons
                if (polygonUpdating.get()) {
                    return false;
                }

                // The flag is set only when the posted runnable runs on the UI thread;
                // updatePolygon, or the fade it starts, clears it again.
                post(new Runnable() {
                    @Override
                    public void run() {
                        polygonUpdating.set(true);
                        updatePolygon(detectedData.getDetectedPolygons());
                    }
                });
            }
            return false;
        }
    };

    /**
     * Selects the paint set in dispatchDraw; while it holds this initial value, the non-OK paints
     * are used.
     */
    private DetectionResult detectionResult = DetectionResult.ERROR_NOTHING_DETECTED;
    /**
     * Read by the handler on the detection thread and written on the UI thread, so it is atomic;
     * while set, new frames are dropped.
     */
    public AtomicBoolean polygonUpdating = new AtomicBoolean(false);

    /**
     * Returns the live list rather than a copy, so changes made by a caller alter what is drawn.
     */
    public static List<float[]> getLinePoints(MultiplePolygonsView view) {
        return view.linePoints;
    }

    /**
     * Reads the PolygonView attributes into the paints and always recycles the TypedArray in
     * finally.
     */
    private void applyStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PolygonView);

        try {
            final int polygonFillColor = typedArray.getColor(R.styleable.PolygonView_polygonFillColor, Color.TRANSPARENT);
            fillEnabled = polygonFillColor != Color.TRANSPARENT;
            fillPaint.setColor(polygonFillColor);

            final int polygonStrokeColor = typedArray.getColor(R.styleable.PolygonView_polygonStrokeColor, Color.WHITE);
            strokePaint.setColor(polygonStrokeColor);

            // The OK colours default to the non-OK ones; for example, setting only
            // polygonFillColor gives both states the same fill.
            final int polygonFillColorOK = typedArray.getColor(R.styleable.PolygonView_polygonFillColorOK, polygonFillColor);
            fillEnabledOK = polygonFillColorOK != Color.TRANSPARENT;
            fillPaintOK.setColor(polygonFillColorOK);

            final int polygonStrokeColorOK = typedArray.getColor(R.styleable.PolygonView_polygonStrokeColorOK, polygonStrokeColor);
            strokePaintOK.setColor(polygonStrokeColorOK);

            final float defaultStrokeWidth = getResources().getDimension(R.dimen.polygon_stroke_width);
            // One width is applied to both stroke paints, falling back to the polygon_stroke_width
            // dimension.
            final float polygonStrokeWidth = typedArray.getDimension(R.styleable.PolygonView_polygonStrokeWidth, defaultStrokeWidth);
            strokePaint.setStrokeWidth(polygonStrokeWidth);
            strokePaintOK.setStrokeWidth(polygonStrokeWidth);

        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        final Paint fillPaintActive;
        final Paint strokePaintActive;
        final boolean fillActive;

        // Picks the OK or normal paints and fill flag as one set, so fill and stroke never mix
        // states.
        if (detectionResult == DetectionResult.OK) {
            fillPaintActive = fillPaintOK;
            strokePaintActive = strokePaintOK;
            fillActive = fillEnabledOK;
        } else {
            fillPaintActive = fillPaint;
            strokePaintActive = strokePaint;
            fillActive = fillEnabled;
        }

        if (!linePoints.isEmpty()) {
            // Draw polygon path.
            if (fillActive) {
                // polygonPath holds every polygon as a subpath, so a single drawPath fills them
                // all.
                canvas.drawPath(polygonPath, fillPaintActive);
            }

            for (float[] polygon : linePoints) {
                // drawLines pairs each four floats into a segment, so each 16-float array draws
                // four edges.
                canvas.drawLines(polygon, strokePaintActive);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The layout starts at 0,0 and spans the new size; arrays already built keep the old size
        // until the next updatePolygon.
        polygonHelper.setLayout(0, 0, w, h);

    }

    /**
     * A transparent colour disables the fill, so dispatchDraw skips drawPath; invalidate requests
     * a redraw with the new colour.
     */
    public void setFillColor(int fillColor) {
        fillEnabled = fillColor != Color.TRANSPARENT;
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public void setFillColorOK(int fillColor) {
        fillEnabledOK = fillColor != Color.TRANSPARENT;
        fillPaintOK.setColor(fillColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    public void setStrokeColorOK(int strokeColor) {
        strokePaintOK.setColor(strokeColor);
        invalidate();
    }

    /**
     * Like the style attribute, one width is applied to both stroke paints.
     */
    public void setStrokeWidth(float strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaintOK.setStrokeWidth(strokeWidth);

        invalidate();
    }

    /**
     * Replaces the displayed polygons with the given ones. An empty list fades out the current polygons.
     */
    public void updatePolygon(List<Polygon> polygons) {
        // Cancel any running fade and fade out again; the polygons are cleared when the fade ends
        if (polygons.isEmpty() && !linePoints.isEmpty()) {

            // Cancelling a running fade fires its cancel and end listeners before fadeOutPolygon
            // starts a new fade.
            if (fadeAnimator != null) {
                fadeAnimator.cancel();
                fadeAnimator = null;
            }

            // linePoints stays filled until the fade ends, so the polygons remain drawn while
            // their stroke fades.
            fadeOutPolygon();
        } else {
            // This branch also takes an empty list when nothing is shown; it then simply clears
            // the flag and redraws.
            if (fadeAnimator != null) {
                fadeAnimator.cancel();
                fadeAnimator = null;
            }
            // Reset the alpha in-case it was set earlier.
            strokePaint.setAlpha(255);

            linePoints.clear();

            for (Polygon polygon : polygons) {

                // Four line segments of four coordinates each.
                // See this: {@link android.graphics.Canvas#drawLines(float[] pts, Paint paint)}
                float[] lines = new float[16];
                polygonHelper.polygonToLinePoints(polygon.getPolygonF(), lines);
                linePoints.add(lines);

                // Rebuild the path to draw if filling is enabled
                if (fillEnabled || fillEnabledOK) {
                    // Runs once for each polygon added, each time rebuilding from every entry so
                    // far; the last call leaves a path covering all polygons.
                    rebuildPath();
                }
            }
            // Cleared here so the next frame's polygons are accepted. While a fade runs the flag
            // stays set, and the fade clears it when it ends.
            polygonUpdating.set(false);
        }

        // Runs in both branches, so the new lines or the first fade frame are drawn.
        invalidate();
    }

    /**
     * Initialize paints and styles.
     */
    private void initPaints(Context context, AttributeSet attrs) {
        // Both stroke paints use a SQUARE cap so the ends of adjacent segments meet at the
        // corners.
        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.polygon_stroke_width));
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);

        fillPaint = new Paint();
        // Green is only a default; fill stays disabled until a non-transparent fill colour comes
        // from attributes or a setter.
        fillPaint.setColor(Color.GREEN);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaintOK = new Paint();
        strokePaintOK.setColor(Color.WHITE);
        strokePaintOK.setStyle(Paint.Style.STROKE);
        strokePaintOK.setStrokeWidth(getResources().getDimension(R.dimen.polygon_stroke_width));
        strokePaintOK.setAntiAlias(true);
        strokePaintOK.setStrokeCap(Paint.Cap.SQUARE);

        fillPaintOK = new Paint();
        fillPaintOK.setColor(Color.GREEN);
        fillPaintOK.setStyle(Paint.Style.FILL);

        polygonHelper = new PolygonHelper();

        polygonPath = new Path();

        // Without attributes, the defaults stay: white strokes and no fill.
        if (attrs != null)
            applyStyleAttributes(context, attrs);
    }

    /**
     * Rebuild the path that contains the polygons filled area.
     */
    private void rebuildPath() {
        // rewind empties the path before every polygon is added back.
        polygonPath.rewind();

        for (float[] polygon : linePoints) {
            // With 16 floats, moveTo uses indices 0 and 1 and the loop calls lineTo for i = 2, 4,
            // …, 14, seven times; segment endpoints repeat, and filling closes each subpath
            // implicitly.
            polygonPath.moveTo(polygon[0], polygon[1]);

            // Coordinates are stored as <x,y,x,y,...>
            for (int i = 2; i < polygon.length; i += 2) {
                polygonPath.lineTo(polygon[i], polygon[i + 1]);
            }
        }
    }

    private void fadeOutPolygon() {
        // With a single target value, the animation starts from strokePaint's current alpha and
        // goes to 0; fill paints and the OK stroke paint are not faded.
        fadeAnimator = ObjectAnimator.ofInt(strokePaint, ALPHA_PROPERTY, 0);
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each animation frame changes only the paint, so the view must be invalidated to
                // redraw it.
                invalidate();
            }
        });

        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled fade keeps its lines but releases the flag so new frames are
                // accepted.
                polygonUpdating.set(false);
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the fade ends, nothing is drawn and strokePaint's alpha stays at 0 until
                // the next non-empty update resets it.
                linePoints.clear();
                polygonUpdating.set(false);
                super.onAnimationEnd(animation);
            }
        });

        fadeAnimator.setDuration(ANIMATION_DURATION);
        fadeAnimator.start();
    }
}
