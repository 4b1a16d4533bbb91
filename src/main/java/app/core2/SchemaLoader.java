package app.core2;

public final class SchemaLoader {
    public static final MapSchema fullSchema;
    public static final LiteSchema liteSchema;

    static {
        MapSchema schema = null;
        try {
            schema = (MapSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // full runtime not on the classpath; only the lite schema is used
        }
        fullSchema = schema;
        liteSchema = new LiteSchema();
    }
}
