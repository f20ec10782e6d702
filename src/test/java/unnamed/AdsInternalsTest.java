/*
 * Tests ad-loading internals: AdOverlayInfoCreator reading a hand-built SafeParcelable parcel, and
 * AdParcelCreator feeding a typed array. RewardedAdLoader is assembled through ServiceFactory from
 * lambdas that record request builders and return futures the test completes by hand.
 * AdFormatSupplier's type mapping and GoogleAdsFlags' reads from shared preferences are checked
 * too. JUnit builds a new instance per test, so the recording lists start empty each time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.internal.ads.zzbdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {

    /** Writes one SafeParcelable field: header with the long-size marker, the size, then the data. */
    private static void field(Parcel p, int id, Consumer<Parcel> data) {
        // The upper 16 bits set to 0xFFFF mark that the size follows as its own int; the lower 16
        // bits hold the field id.
        p.writeInt(0xFFFF0000 | id);
        // Reserves the size slot and writes the data. It then goes back to patch in the byte count
        // and returns to the end, so the next field appends after this one.
        int sizePos = p.dataPosition();
        p.writeInt(0);
        int start = p.dataPosition();
        data.accept(p);
        int end = p.dataPosition();
        p.setDataPosition(sizePos);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    @Test
    public void overlayCreatorReadsFields2To11AndSkipsUnknownOnes() {
        Intent intent = new Intent("some.action");
        IBinder binder = new Binder();
        Parcel p = Parcel.obtain();
        // The outer field wraps all the others. Field 12, which the creator does not know, is
        // written before 9 to 11, so it has to be skipped by its size, out of order.
        field(p, 20293, q -> {
            for (int id = 2; id <= 8; id++) {
                String s = "f" + id;
                field(q, id, r -> r.writeString(s));
            }
            field(q, 12, r -> r.writeInt(99));
            field(q, 9, r -> intent.writeToParcel(r, 0));
            field(q, 10, r -> r.writeStrongBinder(binder));
            field(q, 11, r -> r.writeInt(1));
        });
        // Rewinds to the start so the creator reads from the first header.
        p.setDataPosition(0);

        zzc info = (zzc) new AdOverlayInfoCreator().createFromParcel(p);

        assertEquals("f2", info.field2);
        assertEquals("f5", info.field5);
        assertEquals("f8", info.field8);
        assertEquals("some.action", info.intent.getAction());
        assertSame(binder, info.binder);
        assertTrue(info.flag);
        // Reading stops exactly at the end, so the unknown field was consumed, not left behind.
        assertEquals(p.dataSize(), p.dataPosition());
        p.recycle();
    }

    @Test
    public void adParcelCreatorReadsATypedArrayOfEachSize() {
        Parcel p = Parcel.obtain();
        // Length 2, then one presence marker per element. createTypedArray calls the creator for
        // each non-zero marker, so the array holds two entries.
        p.writeInt(2);
        p.writeInt(1);
        p.writeInt(1);
        p.setDataPosition(0);
        assertEquals(2, p.createTypedArray(new AdParcelCreator()).length);
        p.recycle();
    }

    /** A future the test completes by hand. */
    static final class TestFuture extends CompletableFuture<LoadedRewardedAd> implements ListenableTask<LoadedRewardedAd> {
        @Override
        public void addListener(Runnable listener, Executor executor) {
            // The listener runs on the given executor once the future completes, whether normally
            // or with an exception.
            whenComplete((v, t) -> executor.execute(listener));
        }
    }

    private final List<Integer> errors = new ArrayList<>();
    private final List<TestFuture> runs = new ArrayList<>();
    private final List<AdRequestComponentBuilder> built = new ArrayList<>();

    /** A loader built the way the app's DI builds it, through ServiceFactory. */
    private RewardedAdLoader loader() {
        Context context = RuntimeEnvironment.getApplication();
        AdEventListener events = error -> errors.add(error.code);
        // Each run records the request that the builder built and returns a new pending future, so
        // a load never finishes until the test completes it.
        TransformerProvider runner = () -> (input, builder, extra) -> {
            built.add(builder.apply(input.input));
            TestFuture f = new TestFuture();
            runs.add(f);
            return f;
        };
        // The executor runs tasks inline, so completing a future delivers the ad to the callback
        // synchronously.
        return (RewardedAdLoader) new ServiceFactory(() -> context, () -> Runnable::run, AdComponentFactory::new,
                runner, () -> events, RequestParamsBuilder::new, AdLoaderSettings::new).get();
    }

    @Test
    public void loaderReportsError6ForNullAdUnitAndStartsNoTask() {
        RewardedAdLoader loader = loader();
        // A null ad unit fails at once, reporting error 6 and starting no run.
        assertFalse(loader.loadAd(new zzbdk(), null, null, ad -> { }));
        assertEquals(List.of(6), errors);
        assertTrue(runs.isEmpty());
    }

    @Test
    public void loaderRunsOneLoadAtATimeAndHandsOnTheAd() {
        RewardedAdLoader loader = loader();
        List<LoadedRewardedAd> loaded = new ArrayList<>();
        assertTrue(loader.loadAd(new zzbdk(), "unit-1", null, loaded::add));
        assertEquals("unit-1", built.get(0).requestConfig.params.adUnitId);
        // A second load while the first is pending is refused without reporting an error and
        // without starting another run.
        assertFalse(loader.loadAd(new zzbdk(), "unit-2", null, loaded::add));
        assertEquals(1, runs.size());

        LoadedRewardedAd ad = new LoadedRewardedAd();
        runs.get(0).complete(ad);
        assertEquals(List.of(ad), loaded);
        // Once the first future completes and the ad has been handed on, the loader accepts a new
        // load.
        assertTrue(loader.loadAd(new zzbdk(), "unit-2", null, loaded::add));
        assertEquals(2, runs.size());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void formatSupplierMapsType3ToRewardedInterstitialElseRewardBasedVideo() {
        assertEquals(AdFormat.REWARDED_INTERSTITIAL,
                new AdFormatSupplier(new AdRequestConfigProvider(new AdRequestConfig(3))).get());
        assertEquals(AdFormat.REWARD_BASED_VIDEO_AD,
                new AdFormatSupplier(new AdRequestConfigProvider(new AdRequestConfig(1))).get());
    }

    @Test
    public void googleAdsFlagsReadStoredValuesElseTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so a GoogleAdsFlags built right after sees the value.
        context.getSharedPreferences("google_ads_flags", 0).edit().putString("gads:x", "on").commit();
        GoogleAdsFlags flags = new GoogleAdsFlags(context);
        assertEquals("on", flags.getStringFlag("gads:x", "off"));
        assertEquals("off", flags.getStringFlag("gads:y", "off"));
        // A missing key returns the given default for boolean and float reads as well.
        assertTrue(flags.getBooleanFlag("gads:y", true));
        assertEquals(0.5f, flags.getFloatFlag("gads:y", 0.5f), 0f);
    }
}
