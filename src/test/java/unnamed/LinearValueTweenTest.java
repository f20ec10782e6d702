/*
 * Checks that the tween writes interpolated values into its target inside its time span and holds
 * the start or end value outside it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.animation.LinearInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinearValueTweenTest {

    @Test
    public void valueIsHalfwayAtHalfTimeAndHeldOutsideTheSpan() {
        LinearValueTween tween = new LinearValueTween(255, 55, 1000, 2000, new LinearInterpolator());
        AnimationTarget target = new AnimationTarget();

        // 1500 is halfway through the 1000 to 2000 span: 255 + (55 - 255) × 0.5 = 155.
        tween.updateValue(target, 1500);
        assertEquals(155, target.value);
        tween.updateValue(target, 500);
        assertEquals(255, target.value);
        tween.updateValue(target, 2500);
        assertEquals(55, target.value);
    }
}
