/*
 * Forwards every click on the view it is registered with to the handleClick method of the stored
 * ClickTarget.
 */
package unnamed;

import android.view.View;

public class ButtonClickListener implements android.view.View.OnClickListener {

    public ClickTarget clickTarget;

    public ButtonClickListener(ClickTarget target) {
        clickTarget = target;
    }

    @Override
    public void onClick(View view) {
        clickTarget.handleClick();
    }
}
