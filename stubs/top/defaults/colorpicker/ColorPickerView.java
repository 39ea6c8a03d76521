/*
 * Stand-in for the colour-picker library top.defaults.colorpicker, which no registry serves: an
 * HSV picker view. A hue/saturation wheel sits on top; below it a brightness bar (when enabled)
 * and an alpha bar (when enabled). Touching the wheel or a bar changes the colour and tells every
 * subscribed ColorObserver.
 */
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_WHEEL = 1;
    private static final int TOUCH_BRIGHTNESS = 2;
    private static final int TOUCH_ALPHA = 3;

    private final List<ColorObserver> observers = new ArrayList<>();
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    private boolean enabledBrightness = true;
    private boolean enabledAlpha = true;
    private int touching = TOUCH_NONE;

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cx, cy, radius;
    private float barLeft, barRight, barHeight, brightnessTop, alphaTop;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setInitialColor(int color) {
        Color.colorToHSV(color, hsv);
        alpha = enabledAlpha ? Color.alpha(color) : 255;
        invalidate();
        notifyObservers(false, false);
    }

    public void setEnabledBrightness(boolean enabled) {
        enabledBrightness = enabled;
        if (!enabled) {
            hsv[2] = 1f;
        }
        layoutParts(getWidth(), getHeight());
        invalidate();
    }

    public void setEnabledAlpha(boolean enabled) {
        enabledAlpha = enabled;
        if (!enabled) {
            alpha = 255;
        }
        layoutParts(getWidth(), getHeight());
        invalidate();
    }

    public void subscribe(ColorObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    private int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    private void notifyObservers(boolean fromUser, boolean shouldPropagate) {
        int color = getColor();
        for (ColorObserver observer : new ArrayList<>(observers)) {
            observer.onColor(color, fromUser, shouldPropagate);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutParts(w, h);
    }

    private void layoutParts(int w, int h) {
        float pad = 8 * getResources().getDisplayMetrics().density;
        barHeight = 28 * getResources().getDisplayMetrics().density;
        int bars = (enabledBrightness ? 1 : 0) + (enabledAlpha ? 1 : 0);
        float wheelHeight = h - bars * (barHeight + pad);
        radius = Math.max(0f, Math.min(w, wheelHeight) / 2f - pad);
        cx = w / 2f;
        cy = wheelHeight / 2f;
        barLeft = pad;
        barRight = w - pad;
        brightnessTop = wheelHeight;
        alphaTop = wheelHeight + (enabledBrightness ? barHeight + pad : 0);
        if (radius > 0) {
            Shader hue = new SweepGradient(cx, cy, new int[]{Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN,
                    Color.GREEN, Color.YELLOW, Color.RED}, null);
            Shader sat = new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
            wheelPaint.setShader(new ComposeShader(hue, sat, PorterDuff.Mode.SRC_OVER));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, wheelPaint);
        // the wheel shows full brightness; darken it to the chosen one
        if (hsv[2] < 1f) {
            barPaint.setShader(null);
            barPaint.setColor(Color.argb((int) ((1f - hsv[2]) * 255), 0, 0, 0));
            canvas.drawCircle(cx, cy, radius, barPaint);
        }
        double angle = Math.toRadians(-hsv[0]);
        float mx = cx + (float) (Math.cos(angle) * hsv[1] * radius);
        float my = cy + (float) (Math.sin(angle) * hsv[1] * radius);
        markPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(mx, my, barHeight / 4, markPaint);

        if (enabledBrightness) {
            int full = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
            drawBar(canvas, brightnessTop, Color.BLACK, full, hsv[2]);
        }
        if (enabledAlpha) {
            int opaque = Color.HSVToColor(hsv);
            drawBar(canvas, alphaTop, opaque & 0x00FFFFFF, opaque, alpha / 255f);
        }
    }

    private void drawBar(Canvas canvas, float top, int from, int to, float value) {
        barPaint.setShader(new LinearGradient(barLeft, 0, barRight, 0, from, to, Shader.TileMode.CLAMP));
        canvas.drawRect(barLeft, top, barRight, top + barHeight, barPaint);
        float x = barLeft + value * (barRight - barLeft);
        markPaint.setColor(Color.GRAY);
        canvas.drawRect(x - barHeight / 8, top, x + barHeight / 8, top + barHeight, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = hit(x, y);
                if (touching == TOUCH_NONE) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                update(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                touching = TOUCH_NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int hit(float x, float y) {
        if (Math.hypot(x - cx, y - cy) <= radius) {
            return TOUCH_WHEEL;
        }
        if (enabledBrightness && y >= brightnessTop && y <= brightnessTop + barHeight) {
            return TOUCH_BRIGHTNESS;
        }
        if (enabledAlpha && y >= alphaTop && y <= alphaTop + barHeight) {
            return TOUCH_ALPHA;
        }
        return TOUCH_NONE;
    }

    private void update(float x, float y) {
        float fraction = Math.max(0f, Math.min(1f, (x - barLeft) / (barRight - barLeft)));
        if (touching == TOUCH_WHEEL) {
            float dx = x - cx;
            float dy = y - cy;
            float hue = (float) Math.toDegrees(Math.atan2(-dy, dx));
            hsv[0] = hue < 0 ? hue + 360f : hue;
            hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        } else if (touching == TOUCH_BRIGHTNESS) {
            hsv[2] = fraction;
        } else if (touching == TOUCH_ALPHA) {
            alpha = Math.round(fraction * 255);
        } else {
            return;
        }
        invalidate();
        notifyObservers(true, true);
    }
}
