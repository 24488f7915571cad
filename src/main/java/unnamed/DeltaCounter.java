/*
 * Mutable int counter with value equality: two instances are equal and hash alike exactly when
 * their counts match. toString appends the count and a closing parenthesis to the prefix.
 */
package unnamed;

public final class DeltaCounter {
    public int count;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter other)) {
            return false;
        }
        return this.count == other.count;
    }

    public int hashCode() {
        int hashCode = Integer.hashCode(this.count);
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("DeltaCounter(count=");
        return StringFormat.append(sb, this.count, ')');
    }
}
