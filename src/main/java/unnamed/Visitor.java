/*
 * Callback interface whose single method receives a CoroutineSuspender.
 */
package unnamed;

public interface Visitor {
    void accept(CoroutineSuspender suspender);
}
