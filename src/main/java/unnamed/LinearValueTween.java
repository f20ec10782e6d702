/*
 * Interpolates an int between a start value and an end value over a time span, writing the result
 * into an animation target. Before the start time the target holds the start value, after the end
 * time it holds the end value, and in between elapsed time is mapped through the interpolator.
 */
package unnamed;

import android.view.animation.Interpolator;

public class LinearValueTween implements ValueUpdater {
    public int startValue;
    public int endValue;
    public long startTime;
    public long endTime;
    public float duration;
    public float range;
    public Interpolator interpolator;

    public LinearValueTween(int startValue, int endValue, long startTime, long endTime, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startTime = startTime;
        this.endTime = endTime;
        // The span and the range are converted to floats once, so each update needs only one
        // division and one multiplication.
        this.duration = (float) (endTime - startTime);
        this.range = (float) (endValue - startValue);
        this.interpolator = interpolator;
    }

    @Override // unnamed.ValueUpdater
    public void updateValue (AnimationTarget target, long time) {
        if (time < this.startTime) {
            target.value = this.startValue;
        } else if (time > this.endTime) {
            target.value = this.endValue;
        } else {
            // Example: start 0, end 100, times 1000 to 2000, time 1500 and a linear interpolator
            // give a fraction of 0.5 and a value of 50; the int cast truncates toward zero.
            target.value = (int) (this.startValue + (this.interpolator.getInterpolation(((float) (time - this.startTime)) / this.duration) * this.range));
        }
    }
}
