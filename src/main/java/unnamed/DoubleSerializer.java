/*
 * Serializes values as doubles through one shared instance whose descriptor names kotlin.Double
 * with the DOUBLE primitive kind.
 */
package unnamed;

public final class DoubleSerializer implements Serializer {

    public static final DoubleSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        INSTANCE = new DoubleSerializer();
        descriptor = new PrimitiveSerialDescriptor("kotlin.Double", PrimitiveKind.DOUBLE);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return Double.valueOf(decoder.decodeDouble());
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object value) {
        // Accepts any Number and encodes its double value; other types throw ClassCastException.
        encoder.encodeDouble(((Number) value).doubleValue());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
