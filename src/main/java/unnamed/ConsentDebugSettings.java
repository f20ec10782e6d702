/*
 * Immutable debug settings made by the nested Builder. build turns debugging on if the environment
 * counts as a test one, if the device id is in the builder's test list, or if debugging was
 * requested. It also copies the builder's geography, which stays 0 unless set.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConsentDebugSettings {
    public final boolean debugEnabled;

    public final int geography;

    /**
     * The third argument is not used and is passed as null by build.
     */
    public ConsentDebugSettings(boolean debugEnabled, Builder Builder, ConstructorMarker ConstructorMarker) {

        this.debugEnabled = debugEnabled;
        this.geography = Builder.getGeography(Builder);
    }

    public int getGeography() {
        return this.geography;
    }

    public boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    public static class Builder {

        public final Context context;

        public final List<String> testDeviceIds = new ArrayList<>();

        public int geography = 0;

        public boolean debugEnabled;

        public Builder(@RecentlyNonNull Context param1Context) {
            // Keeps the application context rather than the context passed in.
            this.context =  param1Context.getApplicationContext();
        }

        @RecentlyNonNull
        public ConsentDebugSettings build() {
            boolean bool;
            Context context = this.context;
            Collection collection = this.testDeviceIds;

            // The conditions short-circuit, so the device id is only looked up when the
            // test-environment check fails.
            if (DeviceUtils.isTestEnvironment() || collection.contains(DeviceUtils.getDeviceId(context)) || this.debugEnabled) {
                bool = true;
            } else {
                bool = false;
            }
            return new ConsentDebugSettings(bool, this, null);
        }

        /**
         * Static accessor the outer constructor uses to copy the geography.
         */
        public static int getGeography(Builder param1Builder) {
            return param1Builder.geography;
        }
    }
}
