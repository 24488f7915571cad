/*
 * Writes a string as a quoted JSON literal by replacing each character that has an entry in
 * escapeTable, copying the untouched runs between them in bulk. The static initializer gives
 * control characters 0 to 31 a backslash-u form with four hex digits, then sets quote, backslash
 * and the short escapes; escapeFlags is set for the same indices.
 */
package unnamed;

public abstract class JsonEscape {
    /**
     * Size 93 reaches index 92, the backslash, the highest character given an entry.
     */
    public static final String[] escapeTable = new String[93];
    public static final byte[] escapeFlags = new byte[93];

    public static void appendEscaped(StringBuilder stringBuilder, String str) {
        // getClass() makes a null str throw NullPointerException before the opening quote is
        // written.
        str.getClass();
        stringBuilder.append('\"');
        // i marks the start of the run not yet copied, and i2 scans ahead.
        int i = 0;
        int length = str.length();
        int i2 = 0;
        while (i2 < length) {
            int i3 = i2 + 1;
            int charAt = str.charAt(i2);
            String[] strArr = escapeTable;
            // Characters at or above the table length, or with a null entry, stay in the pending
            // run.
            if (charAt < strArr.length && strArr[charAt] != null) {
                // Flushes the run before the escaped character, then skips past it; for a"b it
                // appends a, then the quote escape, and i becomes 2.
                stringBuilder.append((CharSequence) str, i, i2);
                stringBuilder.append(strArr[charAt]);
                i = i3;
            }
            i2 = i3;
        }
        // i is still 0 only when nothing was escaped, so the whole string goes in at once;
        // otherwise the tail after the last escape is copied.
        if (i != 0) {
            stringBuilder.append((CharSequence) str, i, str.length());
        } else {
            stringBuilder.append(str);
        }
        stringBuilder.append('\"');
    }

    public static char hexDigit(int i) {
        // Only the low 4 bits count: 0 to 9 map to digits and 10 to 15 to lowercase a to f, so 11
        // gives b.
        int i2 = i & 15;
        return (char)(i2 < 10 ? i2 + 48 : (i2 + 97) - 10);
    }

    static {
        for(int i = 0; i < 32; i++) {
            // Four hex digits from the high nibble down; 31 gives 001f after the backslash-u.
            escapeTable[i] = "\\u" + hexDigit(i >> 12) + hexDigit(i >> 8) + hexDigit(i >> 4) + hexDigit(i);
        }
        // Quote and backslash lie above 31, so they need their own entries.
        escapeTable[34] = "\\\"";
        escapeTable[92] = "\\\\";
        // These overwrite the generic four-digit forms for tab, backspace, newline, carriage
        // return and form feed, which all lie within 0 to 31.
        escapeTable[9] = "\\t";
        escapeTable[8] = "\\b";
        escapeTable[10] = "\\n";
        escapeTable[13] = "\\r";
        escapeTable[12] = "\\f";

        for(int i2 = 0; i2 < 32; i2++) {
            escapeFlags[i2] = 1;
        }
        byte[] bArr = escapeFlags;
        bArr[34] = 34;
        bArr[92] = 92;
        bArr[9] = 116;
        bArr[8] = 98;
        bArr[10] = 110;
        bArr[13] = 114;
        bArr[12] = 102;
    }
}
