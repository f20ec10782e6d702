/*
 * Forwards video events from a native ad to its owner's asset handler under the video media view
 * asset name, returns no event or view JSON, and ignores motion events.
 */
package unnamed;

import android.view.MotionEvent;

import org.json.JSONObject;

/*
 * Class for video callbacks
 */
public final class NativeVideoCallback implements VideoEventDelegate {

  public final NativeAdHost owner;

  @Override
  public final void dispatchVideoEvent() {
    // Nothing is forwarded when the owner has no asset handler.
    if (NativeAdHost.getAssetHandler(owner) != null) {NativeAdHost.getAssetHandler(owner).handleAsset("_videoMediaView");}
  }

  public NativeVideoCallback(NativeAdHost owner) {
    this.owner = owner;
  }

  @Override
  public final JSONObject getEventJson() {
    return null;
  }

  @Override
  public final void onMotionEvent(MotionEvent event) {
  }

  @Override
  public final JSONObject getViewJson() {
    return null;
  }
}
