// Stand-in for the instance ProviderFactory makes.
package unnamed;

public class ProvidedInstance {
}
