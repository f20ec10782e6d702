// Stand-in for Leonids' ParticleSystem: particles of one drawable drawn on a view laid over the
// parent, moved every frame until their time to live ends. Names as the app calls them:
// emitFrom = emit(View, gravity, particlesPerSecond, emittingTime), emitAt = emit(x, y,
// particlesPerSecond), setSpeedAndAngleRange = setSpeedModuleAndAngleRange, setRotationRange =
// setRotationSpeedRange (degrees per second), oneShot, updateEmitPoint, stopEmitting.
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PetalAnimator {

    private static final long FRAME_MS = 16L;

    private final ViewGroup parent;
    private final Drawable drawable;
    private final int maxParticles;
    private final long timeToLive;
    private final float dp;
    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Particle> particles = new ArrayList<>();
    private final Field field;

    private float minScale = 1f, maxScale = 1f;
    private float minSpeed, maxSpeed;
    private int minAngle = 0, maxAngle = 360;
    private float acceleration;
    private int accelerationAngle;
    private float minRotationSpeed, maxRotationSpeed;
    private long fadeOutMs;
    private Interpolator fadeOutInterpolator = new LinearInterpolator();

    private boolean running;
    private int emitX, emitY, emitWidth, emitHeight;
    private int particlesPerSecond;
    private long emitUntil;
    private float pending;

    public PetalAnimator(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this((ViewGroup) activity.findViewById(android.R.id.content), maxParticles,
                activity.getResources().getDrawable(drawableRes, activity.getTheme()), timeToLive);
    }

    public PetalAnimator(Activity activity, int maxParticles, Drawable drawable, long timeToLive) {
        this((ViewGroup) activity.findViewById(android.R.id.content), maxParticles, drawable, timeToLive);
    }

    public PetalAnimator(ViewGroup parent, int maxParticles, Drawable drawable, long timeToLive) {
        this.parent = parent;
        this.maxParticles = maxParticles;
        this.drawable = drawable;
        this.timeToLive = timeToLive;
        this.dp = parent.getResources().getDisplayMetrics().density;
        this.field = new Field(parent);
    }

    public PetalAnimator setScaleRange(float min, float max) {
        minScale = min;
        maxScale = max;
        return this;
    }

    /** Speed in dp per millisecond, in any direction. */
    public PetalAnimator setSpeedRange(float min, float max) {
        minSpeed = min;
        maxSpeed = max;
        return this;
    }

    public PetalAnimator setSpeedAndAngleRange(float min, float max, int minAngleDeg, int maxAngleDeg) {
        minSpeed = min;
        maxSpeed = max;
        minAngle = minAngleDeg;
        maxAngle = maxAngleDeg;
        return this;
    }

    /** Acceleration in dp per square millisecond towards the angle in degrees. */
    public PetalAnimator setAcceleration(float value, int angleDeg) {
        acceleration = value;
        accelerationAngle = angleDeg;
        return this;
    }

    public PetalAnimator setRotationRange(float min, float max) {
        minRotationSpeed = min;
        maxRotationSpeed = max;
        return this;
    }

    public PetalAnimator setFadeOut(long millis, Interpolator interpolator) {
        fadeOutMs = millis;
        fadeOutInterpolator = interpolator;
        return this;
    }

    /** Emits a burst of particles from the centre of the view. */
    public void oneShot(View emitter, int count) {
        setEmitter(emitter, Gravity.CENTER);
        for (int i = 0; i < count && particles.size() < maxParticles; i++) {
            addParticle();
        }
        start();
    }

    /** Emits from the view's edge given by gravity, for emittingTime ms. */
    public void emitFrom(View emitter, int gravity, int particlesPerSecond, int emittingTime) {
        setEmitter(emitter, gravity);
        this.particlesPerSecond = particlesPerSecond;
        emitUntil = System.currentTimeMillis() + emittingTime;
        start();
    }

    /** Emits from a point of the parent until stopEmitting. */
    public void emitAt(int x, int y, int particlesPerSecond) {
        updateEmitPoint(x, y);
        this.particlesPerSecond = particlesPerSecond;
        emitUntil = Long.MAX_VALUE;
        start();
    }

    public void updateEmitPoint(int x, int y) {
        emitX = x;
        emitY = y;
        emitWidth = 0;
        emitHeight = 0;
    }

    public void stopEmitting() {
        emitUntil = 0L;
    }

    private void setEmitter(View emitter, int gravity) {
        int[] at = new int[2];
        int[] parentAt = new int[2];
        emitter.getLocationInWindow(at);
        parent.getLocationInWindow(parentAt);
        int left = at[0] - parentAt[0];
        int top = at[1] - parentAt[1];
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        emitX = horizontal == Gravity.LEFT ? left : horizontal == Gravity.RIGHT ? left + emitter.getWidth() : left;
        emitWidth = horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT ? 0 : emitter.getWidth();
        emitY = vertical == Gravity.TOP ? top : vertical == Gravity.BOTTOM ? top + emitter.getHeight() : top;
        emitHeight = vertical == Gravity.TOP || vertical == Gravity.BOTTOM ? 0 : emitter.getHeight();
        // Only an exact Gravity.CENTER gives a single middle point here. CENTER_HORIZONTAL or
        // CENTER_VERTICAL joined with an edge, for example CENTER_HORIZONTAL | TOP, falls through
        // and spans the whole width or height. Leonids instead emits from the middle of that side.
        if (gravity == Gravity.CENTER) {
            emitX = left + emitter.getWidth() / 2;
            emitY = top + emitter.getHeight() / 2;
            emitWidth = 0;
            emitHeight = 0;
        }
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    private void addParticle() {
        Particle p = new Particle();
        p.x = emitX + (emitWidth > 0 ? random.nextInt(emitWidth) : 0);
        p.y = emitY + (emitHeight > 0 ? random.nextInt(emitHeight) : 0);
        double angle = Math.toRadians(between(minAngle, maxAngle));
        float speed = between(minSpeed, maxSpeed) * dp;
        p.vx = (float) (speed * Math.cos(angle));
        p.vy = (float) (speed * Math.sin(angle));
        double accelerationRad = Math.toRadians(accelerationAngle);
        p.ax = (float) (acceleration * dp * Math.cos(accelerationRad));
        p.ay = (float) (acceleration * dp * Math.sin(accelerationRad));
        p.scale = between(minScale, maxScale);
        p.rotationSpeed = between(minRotationSpeed, maxRotationSpeed);
        particles.add(p);
    }

    private void start() {
        if (field.getParent() == null) {
            parent.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (!running) {
            running = true;
            handler.postDelayed(frame, FRAME_MS);
        }
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() < emitUntil) {
                pending += particlesPerSecond * FRAME_MS / 1000f;
                while (pending >= 1f && particles.size() < maxParticles) {
                    addParticle();
                    pending -= 1f;
                }
            }
            for (int i = particles.size() - 1; i >= 0; i--) {
                Particle p = particles.get(i);
                p.age += FRAME_MS;
                if (p.age >= timeToLive) {
                    particles.remove(i);
                    continue;
                }
                p.vx += p.ax * FRAME_MS;
                p.vy += p.ay * FRAME_MS;
                p.x += p.vx * FRAME_MS;
                p.y += p.vy * FRAME_MS;
                p.rotation += p.rotationSpeed * FRAME_MS / 1000f;
                long left = timeToLive - p.age;
                p.alpha = left < fadeOutMs ? 1f - fadeOutInterpolator.getInterpolation(1f - (float) left / fadeOutMs) : 1f;
            }
            field.invalidate();
            if (particles.isEmpty() && System.currentTimeMillis() >= emitUntil) {
                running = false;
                parent.removeView(field);
            } else {
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    private static final class Particle {
        float x, y, vx, vy, ax, ay, scale, rotation, rotationSpeed, alpha = 1f;
        long age;
    }

    private final class Field extends View {

        Field(ViewGroup parent) {
            super(parent.getContext());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int halfWidth = Math.max(1, drawable.getIntrinsicWidth()) / 2;
            int halfHeight = Math.max(1, drawable.getIntrinsicHeight()) / 2;
            for (Particle p : particles) {
                canvas.save();
                canvas.translate(p.x, p.y);
                canvas.rotate(p.rotation);
                canvas.scale(p.scale, p.scale);
                drawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                drawable.setAlpha((int) (255 * p.alpha));
                drawable.draw(canvas);
                canvas.restore();
            }
        }
    }
}
