package app.session;

/**
 * How popup claims are fetched for the signed-in account: not known yet, the claim API (V2), or
 * the legacy hint path the claim controller falls back to for a while.
 */
public enum SessionMode {
    UNKNOWN,
    V2,
    LEGACY;
}
