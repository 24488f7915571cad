/*
 * Abstract type that adds nothing to Transactions; subclasses inherit all of its behavior.
 */
package unnamed;

public abstract class ComponentBase extends Transactions {}
