/*
 * Mutable holder for an ad builder, its response, the built ad and a timestamp, with no behavior
 * of its own.
 */
package unnamed;

public final class AdHolder<R extends AdBuilder<AdT>, AdT extends BaseAd> {
    public R builder;
    public AdResponse response;
    public AdT ad;
    public long timestamp;
}
