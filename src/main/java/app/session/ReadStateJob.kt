/*
 * Registers the device token for the current session; returns false when there is no session.
 */
package app.session

internal suspend fun LearningViewModel.readStateJob(): Boolean {
    val session = currentSession() ?: return false
    return registerDeviceSuspend(session, deviceToken)
}
