// Stand-in for the ads SDK's base ad type held by AdHolder.
package unnamed;

public class BaseAd {
}
