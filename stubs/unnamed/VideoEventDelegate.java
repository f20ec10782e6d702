// Stand-in for the ads SDK's native video event delegate.
package unnamed;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface VideoEventDelegate {
    void dispatchVideoEvent();
    JSONObject getEventJson();
    void onMotionEvent(MotionEvent event);
    JSONObject getViewJson();
}
