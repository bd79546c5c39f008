/*
 * Counter whose increment runs under the instance lock and also clears dirty.
 */
package app.session;

public final class VersionCounter {
    public boolean dirty;
    public long version = 0;

    public final synchronized void incrementVersion() {
        this.version++;
        this.dirty = false;
    }
}
