// Stand-in for Play Core's ReviewManagerFactory.
package unnamed;

import android.content.Context;

public final class ReviewClientFactory {

    public static ReviewClient create(Context context) {
        return new ReviewClient();
    }
}
