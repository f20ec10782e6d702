// Stand-in for joda-time-android's JodaTimeInitializer: joda-time from Maven Central carries
// its own time-zone data, so setting up means loading the default zone.
package net.danlew.android.joda;

import android.content.Context;

import androidx.startup.Initializer;

import org.joda.time.DateTimeZone;

public final class JodaTimeInitializer implements Initializer<DateTimeZone> {

    @Override
    public DateTimeZone create(Context context) {
        return DateTimeZone.getDefault();
    }
}
