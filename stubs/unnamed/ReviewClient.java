// Stand-in for Play Core's ReviewManager: the review flow is granted at once, and launching it
// completes without showing anything (as Play may do).
package unnamed;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewClient {

    public ReviewTask<ReviewInfo> requestReviewFlow() {
        return new ReviewTask<>(new ReviewInfo());
    }

    public ReviewTask<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        return new ReviewTask<>(null);
    }
}
