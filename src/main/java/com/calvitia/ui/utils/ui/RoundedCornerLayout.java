/*
 * Clips its children to a rectangle whose chosen corners are rounded, or to a circle, and can
 * stroke a border along that shape. Attributes are read once at construction into fields, the
 * border paint and a GradientDrawable background. The clip path is rebuilt from the view bounds on
 * the first layout after each attach and on size changes. Each draw clips to that path before
 * drawing anything, then strokes the border on top. The background setters are ignored, so the
 * internal drawable stays the background, and its radii follow the clip.
 */
package com.calvitia.ui.utils.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.calvitia.ui.R;

public class RoundedCornerLayout extends FrameLayout{
  private Path clipPath = new Path();
  private final Paint borderPaint = new Paint();
  private final RectF bounds = new RectF();
  /**
   * Eight floats, an x/y pair per corner in the order top-left, top-right, bottom-right,
   * bottom-left, as addRoundRect and setCornerRadii expect. buildRadii reuses this one buffer, so
   * each call overwrites the previous result.
   */
  private final float[] radii = new float[8];

  private int roundedCornerRadius;
  private boolean roundAsCircle;

  private boolean roundTopLeft;
  private boolean roundTopRight;
  private boolean roundBottomLeft;
  private boolean roundBottomRight;

  private int roundingBorderWidth;
  private int roundingBorderColor;
  private float roundingElevation;

  /**
   * Gates updateClipPath: it is false until the first onLayout after each attach, so no path is
   * built before the bounds are known.
   */
  private boolean laidOut = false;
  private GradientDrawable background = new GradientDrawable();

  public RoundedCornerLayout(Context context) {
    super(context);
    readAttributes(context, null, 0, 0);
  }

  public RoundedCornerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs, 0, 0);
  }

  public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(context, attrs, defStyle, 0);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    readAttributes(context, attrs, defStyleAttr, defStyleRes);
  }

  @SuppressWarnings("deprecation")
  private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // In edit mode nothing is read, so every field keeps its default and no background is
    // installed.
    if (isInEditMode()) return;

    final TypedArray a =
        context.obtainStyledAttributes(attrs, R.styleable.RoundedLayout, defStyleAttr, defStyleRes);

    roundedCornerRadius = a.getDimensionPixelSize(R.styleable.RoundedLayout_rlRoundedCornerRadius, 0);
    roundAsCircle = a.getBoolean(R.styleable.RoundedLayout_rlRoundAsCircle, false);

    roundTopLeft = a.getBoolean(R.styleable.RoundedLayout_rlRoundTopLeft, false);
    roundTopRight = a.getBoolean(R.styleable.RoundedLayout_rlRoundTopRight, false);
    roundBottomLeft = a.getBoolean(R.styleable.RoundedLayout_rlRoundBottomLeft, false);
    roundBottomRight = a.getBoolean(R.styleable.RoundedLayout_rlRoundBottomRight, false);

    roundingBorderWidth = a.getDimensionPixelSize(R.styleable.RoundedLayout_rlRoundingBorderWidth, 0);
    roundingBorderColor = a.getColor(R.styleable.RoundedLayout_rlRoundingBorderColor, 0);

    // Elevation is taken only when the attribute is present, otherwise it stays at 0; the pixel
    // value is whole and is widened to float.
    if (a.hasValue(R.styleable.RoundedLayout_rlRoundingElevation)) {
      roundingElevation = a.getDimensionPixelSize(R.styleable.RoundedLayout_rlRoundingElevation, 0);
    }

    a.recycle();

    setRoundingElevation(roundingElevation);

    borderPaint.setAntiAlias(true);
    borderPaint.setColor(roundingBorderColor);
    borderPaint.setStyle(Paint.Style.STROKE);
    // The stroke is centred on the path and its outer half is clipped away in draw, so it is
    // doubled to leave the requested width visible; a width of 3 gives a 6 px stroke with 3 px
    // inside.
    borderPaint.setStrokeWidth(roundingBorderWidth << 1);

    // OR with 0xFF000000 forces full alpha, so 0x80FF0000 becomes 0xFFFF0000 and the default 0
    // becomes opaque black.
    background.setColor(roundingBorderColor | 0xFF000000);
    background.setCornerRadii(buildRadii(roundedCornerRadius));

    // Calls the superclass directly because this class's own setBackgroundDrawable ignores every
    // call.
    super.setBackgroundDrawable(background);
  }

  @Override
  public void setElevation(float elevation) {
    super.setElevation(elevation);
    // Keeps the stored elevation in step when setElevation is called directly.
    this.roundingElevation = elevation;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    bounds.set(0, 0, w, h);
    // Does nothing before the first layout, because updateClipPath returns while laidOut is false.
    updateClipPath();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    bounds.set(0, 0, right - left, bottom - top);
    // The bounds are refreshed on every layout, but the path is rebuilt here only once per attach;
    // later size changes arrive through onSizeChanged.
    if (!laidOut) {
      laidOut = true;
      updateClipPath();
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Reset so that the next layout after reattaching rebuilds the path.
    laidOut = false;
  }

  private void updateClipPath() {
    if (!laidOut) return;
    float radius = roundedCornerRadius;
    // Half the larger side, so 200 by 100 gives a radius of 100; the corner flags still apply, so
    // unflagged corners stay square.
    if (roundAsCircle) radius = Math.max(bounds.width(), bounds.height()) / 2f;

    clipPath.reset();
    clipPath.addRoundRect(bounds, buildRadii(radius), Path.Direction.CW);
    clipPath.close();

    // Keeps the background corners matching the clip.
    background.setCornerRadii(buildRadii(radius));
  }

  @SuppressWarnings("ConstantConditions")
  private float[] buildRadii(float radius) {
    radii[0] = roundTopLeft ? radius : 0;
    radii[1] = roundTopLeft ? radius : 0;
    radii[2] = roundTopRight ? radius : 0;
    radii[3] = roundTopRight ? radius : 0;
    radii[4] = roundBottomRight ? radius : 0;
    radii[5] = roundBottomRight ? radius : 0;
    radii[6] = roundBottomLeft ? radius : 0;
    radii[7] = roundBottomLeft ? radius : 0;
    return radii;
  }

  @Override
  public void draw(Canvas canvas) {
    // Clipping first makes the background, the children and the foreground all follow the shape.
    canvas.clipPath(clipPath);
    super.draw(canvas);

    // A zero color counts as no border, even when a width is set.
    if (roundingBorderWidth > 0 && roundingBorderColor != 0) {
      canvas.drawPath(clipPath, borderPaint);
    }
  }

  @Override
  public void setBackground(Drawable background) {
    // We disabled setting the background of the view.
  }

  @Override
  public void setBackgroundDrawable(Drawable background) {
    // We disabled setting the background of the view.
  }

  public void setRoundingElevation(float roundingElevation) {
    this.roundingElevation = roundingElevation;
    // On newer APIs this calls the overridden setElevation, which stores the same value again.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      setElevation(roundingElevation);
    } else {
      ViewCompat.setElevation(this, roundingElevation);
    }
  }

  public void setRoundingBorderWidth(int roundingBorderWidth) {
    // Equal values return early and skip a redraw.
    if (roundingBorderWidth == this.roundingBorderWidth) return;

    this.roundingBorderWidth = roundingBorderWidth;
    borderPaint.setStrokeWidth(roundingBorderWidth << 1);
    // postInvalidate can also be called off the UI thread.
    postInvalidate();
  }

  public void setRoundingBorderColor(int roundingBorderColor) {
    if (roundingBorderColor == this.roundingBorderColor) return;

    this.roundingBorderColor = roundingBorderColor;
    borderPaint.setColor(roundingBorderColor);
    // A color change also recolors the background, again at full alpha.
    background.setColor(roundingBorderColor | 0xFF000000);
    postInvalidate();
  }

  public void setRoundAsCircle(boolean roundAsCircle) {
    if (roundAsCircle == this.roundAsCircle) return;

    this.roundAsCircle = roundAsCircle;
    // Before the first layout this leaves the path empty; the next layout builds it.
    updateClipPath();
    postInvalidate();
  }

  public void setRoundedCornerRadius(int roundedCornerRadius) {
    // Applies the radius to all four corners.
    setRoundedCornerRadius(roundedCornerRadius, true, true, true, true);
  }

  /**
   * Corner arguments run clockwise from top-left; a change to any one of them rebuilds the path.
   */
  public void setRoundedCornerRadius(int roundedCornerRadius, boolean roundTopLeft, boolean roundTopRight, boolean roundBottomRight, boolean roundBottomLeft) {
    if (this.roundedCornerRadius == roundedCornerRadius &&
            this.roundTopLeft == roundTopLeft &&
            this.roundTopRight == roundTopRight &&
            this.roundBottomLeft == roundBottomLeft &&
            this.roundBottomRight == roundBottomRight) return;

    this.roundedCornerRadius = roundedCornerRadius;
    this.roundTopLeft = roundTopLeft;
    this.roundTopRight = roundTopRight;
    this.roundBottomLeft = roundBottomLeft;
    this.roundBottomRight = roundBottomRight;
    updateClipPath();
    postInvalidate();
  }

  public int getRoundedCornerRadius() {
    return roundedCornerRadius;
  }

  public boolean isRoundAsCircle() {
    return roundAsCircle;
  }

  public boolean isRoundTopLeft() {
    return roundTopLeft;
  }

  public boolean isRoundTopRight() {
    return roundTopRight;
  }

  public boolean isRoundBottomLeft() {
    return roundBottomLeft;
  }

  public boolean isRoundBottomRight() {
    return roundBottomRight;
  }

  public int getRoundingBorderWidth() {
    return roundingBorderWidth;
  }

  public int getRoundingBorderColor() {
    return roundingBorderColor;
  }

  public float getRoundingElevation() {
    return roundingElevation;
  }
}
