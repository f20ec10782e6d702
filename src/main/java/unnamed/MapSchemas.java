package unnamed;

public final class MapSchemas {
  public static final MapSchema FULL_SCHEMA = loadSchemaForFullRuntime();
  public static final MapSchema LITE_SCHEMA = new MapSchema();

  public static MapSchema getFullSchema() {
    return FULL_SCHEMA;
  }

  public static MapSchema getLiteSchema() {
    return LITE_SCHEMA;
  }

  // Yields null when the full protobuf runtime is not on the classpath.
  private static MapSchema loadSchemaForFullRuntime() {
    try {
      return (MapSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
