/*
 * Runs the wrapped task, then throws ActionException even when the task returns normally.
 */
package unnamed;

public final class ThrowingAction extends ActionBase {

    public final Task action;

    public ThrowingAction(Task action) {
        this.action = action;
    }

    @Override
    public final void execute() {
        Task task = this.action;
        task.invoke();
        throw new ActionException();
    }
}
