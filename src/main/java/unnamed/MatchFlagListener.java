/*
 * PropertyReceiver that ignores the key and sets found once a received value is the very object
 * target, compared by identity; found then stays true.
 */
package unnamed;

public final class MatchFlagListener implements PropertyReceiver {
    public final MatchTarget target;
    public boolean found;

    public MatchFlagListener(MatchTarget target) {
        this.target = target;
    }

    @Override
    public final void set(PropertyKey key, Object value) {
        if (value == target) {
            found = true;
        }
    }
}
