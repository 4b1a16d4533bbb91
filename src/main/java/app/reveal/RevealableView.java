/*
 * Builder gathers the step's target, title and description into a Config, and build wraps that
 * Config in this view. show lays the view over the activity's content and posts RevealRunnable. A
 * tap calls hide, which either hands the view to the revealer with a HideAction or, when not
 * animated or not attached, makes it invisible and calls dispatchHidden at once. dispatchHidden
 * removes the view from its parent and notifies every ToggleCallback. onDraw rings the target on
 * top of the dim background.
 */
package app.reveal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.options.RevealOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of the app tour: a dimmed layer over the activity that rings its target view and shows a
 * title and a description; a tap hides it, and its callbacks hear when it is shown and hidden.
 */
public final class RevealableView extends FrameLayout {
    /**
     * When false, or when the view is not attached, hide skips the revealer and removes the step
     * at once.
     */
    public boolean animated = true;
    public long duration = 400;
    public Revealer revealer = new CircularRevealer();
    /**
     * The constructor puts a RevealOptions here, and hide and onDraw cast it back, so anything
     * else assigned here makes them throw ClassCastException.
     */
    public Object options;
    /**
     * Both dispatch methods loop over a copy of this list, so a callback may add or remove
     * listeners while it is being notified.
     */
    public final List<ToggleCallback> callbacks = new ArrayList<>();
    public final Config config;
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The texts and target of a step, set through the Builder. */
    public static final class Config {
        /**
         * May stay null, in which case onDraw draws no ring.
         */
        public View target;
        public final TextView title;
        public final TextView description;

        /**
         * Only Builder creates a Config; the text sizes are in sp, TextView's default unit.
         */
        Config(Context context) {
            title = new TextView(context);
            title.setTextColor(Color.WHITE);
            title.setTextSize(20);
            description = new TextView(context);
            description.setTextColor(Color.WHITE);
            description.setTextSize(16);
        }
    }

    RevealableView(Context context, Config config) {
        super(context);
        this.config = config;
        // RevealOptions receives the target as it is at this moment. A later change to
        // config.target alters onDraw's radius but not the origin it reads from the options.
        this.options = new RevealOptions(config.target);
        // An alpha of 0xCC makes the layer about 80% opaque black.
        setBackgroundColor(0xCC000000);
        // FrameLayout skips onDraw by default, so without this call the ring would never be drawn.
        setWillNotDraw(false);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(6f);
        ring.setColor(Color.WHITE);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        // The padding is given in pixels, not dp.
        texts.setPadding(48, 48, 48, 48);
        texts.addView(config.title);
        texts.addView(config.description);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A tap anywhere on the layer hides the step, and because the layer is clickable, touches
        // do not reach the views beneath it.
        setOnClickListener(v -> hide());
    }

    /**
     * Only the title takes the typeface; the description keeps its own.
     */
    public static void applyTypeface(Config config, Typeface typeface) {
        config.title.setTypeface(typeface);
    }

    /** Lays the step over the activity's content and reveals it once it is attached. */
    public void show(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // RevealRunnable waits in the view's queue, so it runs after the add above has taken
        // effect rather than inside show.
        post(new RevealRunnable(this));
    }

    public void hide() {
        // Without a window there is nothing to animate, so a hide that comes before show, or after
        // removal, takes the branch below.
        if (animated && isAttachedToWindow()) {
            // This branch does not call dispatchHidden itself, unlike the branch below.
            revealer.hide(this, ((RevealOptions) options).getOrigin(), duration, new HideAction(this));
        } else {
            setVisibility(INVISIBLE);
            dispatchHidden();
        }
    }

    public static void dispatchShown(RevealableView view) {
        for (ToggleCallback callback : new ArrayList<>(view.callbacks)) callback.onShow();
    }

    /** Takes the step off the screen and tells its callbacks. */
    public void dispatchHidden() {
        // Removal happens only under a ViewGroup parent, so a second dispatch still notifies the
        // callbacks without failing.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        for (ToggleCallback callback : new ArrayList<>(callbacks)) callback.onHide();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config.target == null) return;
        int[] self = new int[2];
        // The origin is read as window coordinates, and subtracting this view's own window
        // position turns it into canvas coordinates; for example, an origin of (300, 500) with the
        // view at (0, 80) gives a centre of (300, 420).
        getLocationInWindow(self);
        Point centre = ((RevealOptions) options).getOrigin();
        // The radius is 0.6 times the target's longer side, so a 200 × 100 px target gives 120 px,
        // which reaches past its corners at about 112 px.
        float radius = Math.max(config.target.getWidth(), config.target.getHeight()) * 0.6f;
        canvas.drawCircle(centre.x - self[0], centre.y - self[1], radius, ring);
    }

    /** Builds one tour step. */
    public static final class Builder {
        private final Activity activity;
        /**
         * The built view keeps this same Config, not a copy, so setters called after build still
         * change its texts and target.
         */
        public final Config config;

        public Builder(Activity activity) {
            this.activity = activity;
            this.config = new Config(activity);
        }

        public Builder setTarget(View target) {
            config.target = target;
            return this;
        }

        /** The tour's common look: centred texts. */
        public Builder setupDefaults() {
            config.title.setGravity(Gravity.CENTER);
            config.description.setGravity(Gravity.CENTER);
            return this;
        }

        public Builder title(int resId) {
            config.title.setText(resId);
            return this;
        }

        public Builder description(int resId) {
            config.description.setText(resId);
            return this;
        }

        public RevealableView build() {
            return new RevealableView(activity, config);
        }
    }
}
