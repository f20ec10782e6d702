// Stand-in for the ads SDK's advertising-id job: asks AdvertisingIdClient and completes the task.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdTask implements Runnable {
    private final Context context;
    private final SettableTask<AdvertisingIdClient.Info> task;

    public AdvertisingIdTask(AdvertisingIdFetcher fetcher, Context context, SettableTask<AdvertisingIdClient.Info> task) {
        this.context = context;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.set(AdvertisingIdClient.getAdvertisingIdInfo(context));
        } catch (RuntimeException e) {
            task.setException(e);
        }
    }
}
