// Stand-in for a Dagger factory interface whose createProvider gives a new instance.
package unnamed;

public interface InstanceProvider {
    Object createProvider();
}
