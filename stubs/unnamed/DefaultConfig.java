// Stand-in for the config DefaultConfigFactory makes.
package unnamed;

public class DefaultConfig {
}
