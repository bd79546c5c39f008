/*
 * Value type for one bottom navigation item, with equality over all three fields. Two instances
 * with the same tab object, an equal label and an equal icon are equal and share a hash code, so
 * they can serve as map keys.
 */
package app.broadcast;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.session.CourseTab;

/**
 * One item of the course screen's bottom navigation: the tab it selects, its label and its icon.
 */
public final class BottomDestination {
    public final CourseTab tab;
    public final String label;
    public final ImageVector icon;

    public BottomDestination(CourseTab tab, String label, ImageVector icon) {
        this.tab = tab;
        this.label = label;
        this.icon = icon;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomDestination)) {
            return false;
        }
        BottomDestination that = (BottomDestination) other;
        return this.tab == that.tab && this.label.equals(that.label) && this.icon.equals(that.icon);
    }

    public final int hashCode() {
        // The fields are combined with a factor of 31: hashes 1, 2 and 3 give (1*31+2)*31+3 =
        // 1026. A null field makes this throw NullPointerException, because the constructor does
        // not check its arguments.
        return (this.tab.hashCode() * 31 + this.label.hashCode()) * 31 + this.icon.hashCode();
    }

    public final String toString() {
        return "BottomDestination(tab=" + this.tab + ", label=" + this.label + ", icon=" + this.icon + ")";
    }
}
