package app.session

/** The live session cannot be joined yet. */
object UnavailableSession : SessionFlags {
    override fun toString(): String = "Unavailable"
}
