/*
 * Draws pulsing rings: built from XML attributes, it adds rippleCount equal circle children
 * centred in itself and one AnimatorSet that, for each circle, grows it from scale 1 to scale
 * while fading it from opaque to clear, repeating forever. Each circle's start is staggered by
 * duration / rippleCount so rings leave the centre one after another. start() makes the circles
 * visible and runs the set, stop() ends it, and the running flag keeps either from acting twice.
 * The code-only constructor makes an empty set and adds no circles.
 */
package app.data;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.sydanix.easykannadatyping.R;

import java.util.ArrayList;

public class RippleView extends RelativeLayout {

    public boolean running = false;

    public ArrayList<RippleCircle> circles = new ArrayList<>();

    public AnimatorSet animatorSet;

    /**
     * Read by every RippleCircle when drawing; forced to 0 for the filled type.
     */
    public float strokeWidth;

    public Paint paint;

    /**
     * Non-static so onDraw can use the outer paint and strokeWidth; it starts INVISIBLE so nothing
     * shows before start().
     */
    private class RippleCircle extends View {
        public RippleCircle(Context context) {
            super(context);
            setVisibility(INVISIBLE);

            setBackgroundColor(0x0);
        }

        @Override
        public void onDraw(Canvas canvas) {
            int radius = Math.min(getWidth(), getHeight()) / 2;
            // The centre sits at half the smaller side and the radius is inset by strokeWidth, so
            // with radius 50 and stroke 4 the 108 px child draws a circle of radius 50.
            canvas.drawCircle(radius, radius, radius - strokeWidth, paint);
        }
    }

    public RippleView(Context context) {
        super(context);
        animatorSet = new AnimatorSet();
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // In the layout editor preview all setup is skipped.
        if (isInEditMode()) {
            return;
        }

        if (attrs == null) {
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, RippleAttrs.RippleStyleable.rippleViewAttrs);
        // Each missing attribute falls back to a resource value or a literal default.
        int rippleColor = typedArray.getColor(RippleAttrs.R_styleable_color, getResources().getColor(R.color.rippelColor));
        strokeWidth = typedArray.getDimension(RippleAttrs.R_styleable_strokeWidth, getResources().getDimension(R.dimen.rippleStrokeWidth));
        float radius = typedArray.getDimension(RippleAttrs.R_styleable_radius, getResources().getDimension(R.dimen.rippleRadius));
        int duration = typedArray.getInt(RippleAttrs.R_styleable_duration, 3000);
        int rippleCount = typedArray.getInt(RippleAttrs.R_styleable_rippleCount, 6);
        float scale = typedArray.getFloat(RippleAttrs.R_styleable_scale, 6.0f);
        int type = typedArray.getInt(RippleAttrs.R_styleable_type, 0);
        typedArray.recycle();

        // Integer division: the defaults give 3000 / 6 = 500 ms, so circle i first starts at i *
        // 500 ms; a rippleCount of 0 throws ArithmeticException.
        int rippleDelay = duration / rippleCount;

        paint = new Paint();
        paint.setAntiAlias(true);
        // Type 0 fills the disc; any other value draws only a ring of strokeWidth.
        if (type == 0) {
            strokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setColor(rippleColor);

        LayoutParams rippleParams =
                new LayoutParams((int) (2 * (radius + strokeWidth)), (int) (2 * (radius + strokeWidth)));
        rippleParams.addRule(CENTER_IN_PARENT, TRUE);

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        ArrayList<Animator> animatorList = new ArrayList<>();
        for (int i = 0; i < rippleCount; i++) {
            RippleCircle rippleView = new RippleCircle(getContext());
            addView(rippleView, rippleParams);
            circles.add(rippleView);
            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, scale);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            // The start delay applies only before the first run, so after it each circle loops
            // every duration ms while staying offset from the others.
            scaleXAnimator.setStartDelay(i * rippleDelay);
            scaleXAnimator.setDuration(duration);
            animatorList.add(scaleXAnimator);
            final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, scale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * rippleDelay);
            scaleYAnimator.setDuration(duration);
            animatorList.add(scaleYAnimator);
            final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i * rippleDelay);
            alphaAnimator.setDuration(duration);
            animatorList.add(alphaAnimator);
        }
        animatorSet.playTogether(animatorList);
    }

    public boolean isRunning() {
        return running;
    }

    public void stop() {
        if (isRunning()) {
            // end() stops the loops, but the circles are not hidden again.
            animatorSet.end();
            running = false;
        }
    }

    public void start() {
        if (!isRunning()) {
            for (RippleCircle rippleView : circles) {
                rippleView.setVisibility(VISIBLE);
            }
            animatorSet.start();
            running = true;
        }
    }
}
