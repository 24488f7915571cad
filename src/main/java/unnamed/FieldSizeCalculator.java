/*
 * Computes the encoded byte size of a key/value pair in the protocol-buffer wire format, with the
 * key as field 1 and the value as field 2. Each side adds its tag size, doubled for groups, plus a
 * payload size chosen by FieldType ordinal: fixed widths, varints, zigzag varints, or
 * length-prefixed strings, bytes and messages. The constructor only bundles the key type, value
 * type and unknown-field data into a Binding, and computePairSize reads the two types back from
 * such a Binding.
 */
package unnamed;

public final class FieldSizeCalculator {
    /**
     * computePairSize takes a Binding like this one and reads keyType and valueType from it.
     */
    public final Binding sizeCalculator;

    public FieldSizeCalculator(FieldType keyType, FieldType valueType, UnknownFieldData unknownFieldSet) {
        sizeCalculator = new Binding(keyType, valueType, unknownFieldSet, 12);
    }

    /**
     * Each object must have the Java type its case casts to, or ClassCastException is thrown; a
     * null boxed number throws NullPointerException on unboxing or in getClass().
     */
    public static int computePairSize(Binding binding, Object key, Object value) {
        final FieldType keyType = (FieldType) binding.keyType;
        final FieldType valueType = (FieldType) binding.valueType;
        int defaultSize = WireConstants.defaultSize;
        int size = 0;
        // Tag length for field number 1, the key's field.
        int keyTagSize = VarintSizes.tagSize(1);
        if (keyType == FieldType.GROUP) {
            // Group fields are framed by a start tag and an end tag.
            keyTagSize *= 2;
        }
        // Switching on ordinal ties each case to the declaration order of FieldType, so reordering
        // its constants would change the sizes computed here.
        switch (keyType.ordinal()) {
            case 0:
                ((Double) key).getClass();
                // The payload is a fixed 8 bytes whatever the value; the cast and getClass() above
                // still reject a wrong type or null.
                size += keyTagSize + 8;

                break;
            case 1:
                ((Float) key).getClass();
                size += keyTagSize + 4;

                break;
            case 2:
                // Plain varint of the long: 300 needs 9 bits and so takes 2 bytes, giving 3 with a
                // one-byte tag.
                size += keyTagSize + VarintSizes.varint64Size((Long) key);

                break;
            case 3:
                size += keyTagSize + VarintSizes.varint64Size((Long) key);

                break;
            case 4:
                // The int is widened to long before sizing, so a negative value costs a full
                // 10-byte 64-bit varint rather than 5.
                size += keyTagSize + VarintSizes.varint64Size(((Integer) key).intValue());

                break;
            case 5:
                ((Long) key).getClass();
                size += keyTagSize + 8;

                break;
            case 6:
                ((Integer) key).getClass();
                size += keyTagSize + 4;

                break;
            case 7:
                ((Boolean) key).getClass();
                // A boolean always takes one byte.
                size += keyTagSize + 1;

                break;
            case 8: {
                int length;
                // The length prefix is a varint of the byte count; a string whose encodedLength is
                // 5 gives tag + 1 + 5.
                if (key instanceof ByteSequence) {
                    length = ((ByteSequence) key).size();
                    size += keyTagSize + VarintSizes.varint32Size(length) + length;
                } else {
                    length = Utf8Lengths.instance.encodedLength((String) key);
                    size += keyTagSize + VarintSizes.varint32Size(length) + length;
                }

                break;
            }
            case 9:
                // No length prefix here, unlike case 10; if this ordinal is GROUP, the doubled tag
                // above frames the message instead.
                size += keyTagSize + ((SerializableMessage) (MessageBase) key).serializedSize(null);

                break;
            case 10:
                if (key instanceof LazyMessageField) {
                    ((Object) null).getClass();
                    throw null;
                } else {
                    // Ordinary messages get a varint length prefix before their bytes; a 200-byte
                    // message needs a 2-byte prefix, so tag + 2 + 200.
                    int serializedSize = ((SerializableMessage) (MessageBase) key).serializedSize(null);
                    size += keyTagSize + VarintSizes.varint32Size(serializedSize) + serializedSize;
                }

                break;
            case 11:
                // Bytes may come as a ByteSequence or a raw byte[]; both get a length prefix.
                if (key instanceof ByteSequence) {
                    int length = ((ByteSequence) key).size();
                    size += keyTagSize + VarintSizes.varint32Size(length) + length;
                } else {
                    int length = ((byte[]) key).length;
                    size += keyTagSize + VarintSizes.varint32Size(length) + length;
                }

                break;
            case 12:
                // Sized with varint32Size, not the widening varint64Size used in cases 4 and 13.
                size += keyTagSize + VarintSizes.varint32Size((Integer) key);

                break;
            case 13:
                size += keyTagSize + VarintSizes.varint64Size(((Integer) key).intValue());

                break;
            case 14:
                ((Integer) key).getClass();
                size += keyTagSize + 4;

                break;
            case 15:
                ((Long) key).getClass();
                size += keyTagSize + 8;

                break;
            case 16:
                // Zigzag maps signed to unsigned so that small negatives stay short, and the
                // arithmetic shift fills with the sign bit: -1 gives (-2) ^ (-1) = 1, and 1 gives
                // 2.
                size += keyTagSize + VarintSizes.varint32Size((((Integer) key).intValue() << 1) ^ (((Integer) key).intValue() >> 31));

                break;
            case 17:
                // The same zigzag for longs, using a 63-bit shift; -3 gives (-6) ^ (-1) = 5.
                size += keyTagSize + VarintSizes.varint64Size((((Long) key).longValue() << 1) ^ (((Long) key).longValue() >> 63));

                break;
            default:
                // Reached only by a FieldType whose ordinal is above 17.
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
        }
        // Tag length for field number 2, the value's field.
        int valueTagSize = VarintSizes.tagSize(2);
        if (valueType == FieldType.GROUP) {
            // Group fields are framed by a start tag and an end tag.
            valueTagSize *= 2;
        }
        // Mirrors the key switch case by case, so a change to one case must be made in both.
        switch (valueType.ordinal()) {
            case 0:
                ((Double) value).getClass();
                size += valueTagSize + 8;

                break;
            case 1:
                ((Float) value).getClass();
                size += valueTagSize + 4;

                break;
            case 2:
                size += valueTagSize + VarintSizes.varint64Size((Long) value);

                break;
            case 3:
                size += valueTagSize + VarintSizes.varint64Size((Long) value);

                break;
            case 4:
                size += valueTagSize + VarintSizes.varint64Size(((Integer) value).intValue());

                break;
            case 5:
                ((Long) value).getClass();
                size += valueTagSize + 8;

                break;
            case 6:
                ((Integer) value).getClass();
                size += valueTagSize + 4;

                break;
            case 7:
                ((Boolean) value).getClass();
                size += valueTagSize + 1;

                break;
            case 8: {
                int length;
                if (value instanceof ByteSequence) {
                    length = ((ByteSequence) value).size();
                    size += valueTagSize + VarintSizes.varint32Size(length) + length;
                } else {
                    length = Utf8Lengths.instance.encodedLength((String) value);
                    size += valueTagSize + VarintSizes.varint32Size(length) + length;
                }

                break;
            }
            case 9:
                size += valueTagSize + ((SerializableMessage) (MessageBase) value).serializedSize(null);

                break;
            case 10:
                if (value instanceof LazyMessageField) {
                    ((Object) null).getClass();
                    throw null;
                } else {
                    int serializedSize = ((SerializableMessage) (MessageBase) value).serializedSize(null);
                    size += valueTagSize + VarintSizes.varint32Size(serializedSize) + serializedSize;
                }

                break;
            case 11:
                if (value instanceof ByteSequence) {
                    int length = ((ByteSequence) value).size();
                    size += valueTagSize + VarintSizes.varint32Size(length) + length;
                } else {
                    int length = ((byte[]) value).length;
                    size += valueTagSize + VarintSizes.varint32Size(length) + length;
                }

                break;
            case 12:
                size += valueTagSize + VarintSizes.varint32Size((Integer) value);

                break;
            case 13:
                size += valueTagSize + VarintSizes.varint64Size(((Integer) value).intValue());

                break;
            case 14:
                ((Integer) value).getClass();
                size += valueTagSize + 4;

                break;
            case 15:
                ((Long) value).getClass();
                size += valueTagSize + 8;

                break;
            case 16:
                size += valueTagSize + VarintSizes.varint32Size((((Integer) value).intValue() << 1) ^ (((Integer) value).intValue() >> 31));

                break;
            case 17:
                size += valueTagSize + VarintSizes.varint64Size((((Long) value).longValue() << 1) ^ (((Long) value).longValue() >> 63));

                break;
            default:
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
        }
        // Sum of both fields only, with no outer tag or length prefix for the pair itself.
        return size;
    }

}
