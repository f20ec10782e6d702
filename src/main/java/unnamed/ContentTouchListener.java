package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on a list screen's content: logged with the screen type and passed on (not consumed).
 * The screens also call it with a null event when they start.
 */
public class ContentTouchListener implements View.OnTouchListener {

    public final Enum<?> type;

    public ContentTouchListener(Enum<?> type) {
        this.type = type;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppHelper.getInstance().logDebug("Touch " + type + (event == null ? " start" : " " + event.getActionMasked()));
        return false;
    }
}
