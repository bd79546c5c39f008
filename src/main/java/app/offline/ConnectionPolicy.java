/*
 * Enum with two connection policies; it carries no data or behavior.
 */
package app.offline;

public enum ConnectionPolicy {
    MOBILE_DATA,
    CURRENT_CONNECTION
}
