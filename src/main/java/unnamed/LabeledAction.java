/*
 * Immutable pair of a label and an action with value semantics: equals compares both fields
 * through Objects2.equals. hashCode combines them as 31 times the label hash plus the action hash,
 * and a null field hashes to 0.
 */
package unnamed;

public final class LabeledAction {
    public final String label;
    public final Action action;
    public LabeledAction(String label, Action action) {
        this.label = label;
        this.action = action;
    }
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LabeledAction other)) {
            return false;
        }
        if (!Objects2.equals(this.label, other.label)) {
            return false;
        }
        if (!Objects2.equals(this.action, other.action)) {
            return false;
        }
        return true;
    }
    public int hashCode() {
        int result = 0;
        String str = this.label;
        // For example, a label hash of 2 and an action hash of 5 give 31 * 2 + 5 = 67.
        result = (31 * (str == null ? 0 : str.hashCode())) + (this.action == null ? 0 : this.action.hashCode());
        return result;
    }
    public String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }
}
