/*
 * Base type that keeps one suspend function as its source.
 */
package unnamed;

public abstract class SourceHolder {

    public final SuspendFunction1 source;

    public SourceHolder(SuspendFunction1 source) {
        this.source = source;
    }
}
