// Stand-in for the ads SDK's extra query info passed to AdLoader.loadAd.
package unnamed;

public class AdQuery {
}
