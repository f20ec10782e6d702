// Stand-in for FastAdapter's IAdapter<Item>: the adapter that holds a clicked item.
package unnamed;

public interface IAdapter<Item> {
}
