/*
 * Immutable value record for one assignment entry: eleven public final fields set once by the
 * constructor, with equals, hashCode and toString written out over every field. Equality is field
 * by field, so two items built from the same values match in map lookups and list comparisons. A
 * new field has to be added to all three methods to keep them consistent.
 */
package app.session;

import java.util.Objects;

public final class AssignmentItem {
    public final String id;
    public final String databaseId;
    public final String unitId;
    public final String type;
    public final String label;
    public final String title;
    public final String dueDate;
    public final String dueTime;
    public final String suggestedDate;
    /**
     * Boxed and nullable. equals treats two nulls as equal, and hashCode maps null to 0.
     */
    public final Integer weight;
    public final boolean isComplete;

    public AssignmentItem(String id, String databaseId, String unitId, String type, String label, String title,
            String dueDate, String dueTime, String suggestedDate, Integer weight, boolean isComplete) {
        this.id = id;
        this.databaseId = databaseId;
        this.unitId = unitId;
        this.type = type;
        this.label = label;
        this.title = title;
        this.dueDate = dueDate;
        this.dueTime = dueTime;
        this.suggestedDate = suggestedDate;
        this.weight = weight;
        this.isComplete = isComplete;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssignmentItem)) {
            return false;
        }
        AssignmentItem item = (AssignmentItem) other;
        // Objects.equals lets two null fields compare equal. isComplete is a primitive and is
        // compared with ==.
        return Objects.equals(id, item.id)
                && Objects.equals(databaseId, item.databaseId)
                && Objects.equals(unitId, item.unitId)
                && Objects.equals(type, item.type)
                && Objects.equals(label, item.label)
                && Objects.equals(title, item.title)
                && Objects.equals(dueDate, item.dueDate)
                && Objects.equals(dueTime, item.dueTime)
                && Objects.equals(suggestedDate, item.suggestedDate)
                && Objects.equals(weight, item.weight)
                && isComplete == item.isComplete;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as result = result * 31 + field hash. The last
        // step adds 1231 for true or 1237 for false, so two items that differ only in isComplete
        // end 6 apart.
        int result = id.hashCode();
        result = result * 31 + databaseId.hashCode();
        result = result * 31 + unitId.hashCode();
        result = result * 31 + type.hashCode();
        result = result * 31 + label.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + dueDate.hashCode();
        result = result * 31 + dueTime.hashCode();
        result = result * 31 + suggestedDate.hashCode();
        result = result * 31 + (weight == null ? 0 : weight.hashCode());
        return result * 31 + (isComplete ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "AssignmentItem(id=" + id + ", databaseId=" + databaseId + ", unitId=" + unitId + ", type=" + type
                + ", label=" + label + ", title=" + title + ", dueDate=" + dueDate + ", dueTime=" + dueTime
                + ", suggestedDate=" + suggestedDate + ", weight=" + weight + ", isComplete=" + isComplete + ")";
    }
}
