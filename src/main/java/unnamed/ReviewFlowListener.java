/*
 * Receives the outcome of a review-info request. On success it posts a delayed main-thread task
 * that launches the review flow with that info; on failure it only logs. AppHelper reads the delay
 * from the activity's remoteConfig.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.garnonex.SBGitaHi4.BaseAppCompatActivity;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Once the in-app review flow is granted, launches it after the remote-config delay.
 */
public class ReviewFlowListener implements ReviewTask.CompleteListener<ReviewInfo> {

    public final AppHelper appHelper;
    public final BaseAppCompatActivity activity;
    public final ReviewClient client;

    public ReviewFlowListener(AppHelper appHelper, BaseAppCompatActivity activity, ReviewClient client) {
        this.appHelper = appHelper;
        this.activity = activity;
        this.client = client;
    }

    @Override
    public void onComplete(ReviewTask<ReviewInfo> task) {
        // A failed request ends here, with no retry and no review.
        if (!task.isSuccessful()) {
            appHelper.logDebug("GIARD requestReviewFlow not successful");
            return;
        }
        final ReviewInfo reviewInfo = task.getResult();
        // Posting to the main looper makes the launch run on the UI thread, whichever thread
        // delivers onComplete.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may be closing by the time the delay ends; the launch is then
                // skipped and the review info is dropped.
                if (!activity.isFinishing()) {
                    client.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(new ReviewTask.CompleteListener<Void>() {
                        @Override
                        public void onComplete(ReviewTask<Void> flow) {
                            appHelper.logDebug("GIARD launchReviewFlow onComplete");
                        }
                    });
                }
            }
        }, appHelper.getInAppReviewDialogDelay(activity.remoteConfig));
    }
}
