// Stand-in for the ads SDK's ad builder type held by AdHolder.
package unnamed;

public interface AdBuilder<AdT> {
}
