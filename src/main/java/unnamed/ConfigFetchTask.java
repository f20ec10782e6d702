package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Fetches and activates the remote config off the main thread.
 */
public class ConfigFetchTask extends AsyncTask<Void, Void, Void> {

    public ConfigFetchTask(Activity activity) {
    }

    @Override
    public Void doInBackground(Void... params) {
        AppHelper.getInstance().getRemoteConfig().fetchAndActivate();
        return null;
    }
}
