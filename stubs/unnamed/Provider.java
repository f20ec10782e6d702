// Stand-in for Dagger's / javax.inject's Provider.
package unnamed;

public interface Provider<T> {
    T get();
}
