// Stand-in for protobuf-lite's MapFieldSchemaLite: the map-field schema of the lite runtime.
package unnamed;

public class MapSchema {
}
