/*
 * Implements Bindings by passing every call through to a BindingsDelegate and returning its result
 * unchanged, so this wrapper adds no behaviour of its own.
 */
package unnamed;

import java.util.Map;

public final class BindingsWrapper implements Bindings {
    public final BindingsDelegate delegate;
    public final Registry registry;

    public BindingsWrapper(BindingsDelegate functionValues, Registry lookup) {
        this.delegate = functionValues;
        this.registry = lookup;
    }

    @Override // unnamed.Bindings
    public final Binding registerProvider(String text, Scope offset) {
        return this.delegate.registerProvider(text, offset);
    }

    @Override // unnamed.Bindings
    public final boolean canBeSaved(Object key) {
        return this.delegate.canBeSaved(key);
    }

    @Override // unnamed.Bindings
    public final Map performSave() {
        return this.delegate.performSave();
    }

    @Override // unnamed.Bindings
    public final Object consumeRestored(String key) {
        return this.delegate.consumeRestored(key);
    }
}
