// Stand-in for the config ProviderFactory2 makes.
package unnamed;

public class DefaultConfig {
}
