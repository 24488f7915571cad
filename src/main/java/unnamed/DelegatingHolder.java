/*
 * Mutable holder for a Delegate that extends DelegateBase and is marked Delegatable.
 */
package unnamed;

public final class DelegatingHolder extends DelegateBase implements Delegatable {
    public Delegate delegate;
}
