package app.session;

/**
 * Which popup the root screen shows: none, the first important message or the first campaign
 * message. StatusPanelContent switches on the ordinals 0, 1 and 2.
 */
public enum PopupKind {
    NONE,
    IMPORTANT,
    CAMPAIGN;
}
