// Stand-in for an ads SDK type of the rewarded load (RewardedAdLoader).
package unnamed;

public class AdLoaderSettings {
}
