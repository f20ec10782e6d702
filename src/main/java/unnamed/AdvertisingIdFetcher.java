/*
 * Fetches the device advertising ID asynchronously. It returns a settable task at once, then
 * completes it on a background executor, or fails it immediately when Google Play services is
 * unavailable.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdFetcher {
    public final ListenableTask<AdvertisingIdClient.Info> fetchAdvertisingId(Context context, int i) {
        SettableTask<AdvertisingIdClient.Info> task = new SettableTask<>();
        // Ads initialization runs before the availability check, so it happens even on the failure
        // path.
        AdsInitializer.ensureInitialized();
        if (AdsClientUtil.isPlayServicesAvailable(context)) {
            ThreadPools.defaultExecutor.execute(new AdvertisingIdTask(this, context, task));
        } else {
            task.setException(new IllegalStateException("Google Play services is not available."));
        }
        // The task is returned before the background work finishes, so callers must listen on it
        // rather than read a value.
        return task;
    }

}
