// Stand-in for Firebase components' ComponentContainer.
package unnamed;

public interface InstanceContainer {
}
