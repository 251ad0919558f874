package engine.app.keys

/** Intent extra names of the ad screens. */
class ExtraKeys {
    companion object {
        /** The exit prompt's type: "exit_type_2" (large native ad) or "exit_type_3" (rectangle banner). */
        fun exitTypeKey(): String = "exit_type"
    }
}
