// Stand-in for the ads SDK's ad response held by AdHolder.
package unnamed;

public class AdResponse {
}
