// Stand-in for protobuf-lite's SchemaUtil merges. Unknown-field and extension sets are always empty
// in this build (see UnknownFieldSetLite, ExtensionFields), so merging leaves the message as it is.
package unnamed;

public final class SchemaUtil {
    public static void mergeUnknownFields(UnknownFieldSchema<?, ?> schema, Object message, Object other) {
    }

    public static void mergeExtensions(ExtensionSchema<?> schema, Object message, Object other) {
    }
}
