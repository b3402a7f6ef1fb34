package unnamed

/**
 * One choice of a horizontal mode chooser: its code (a scene code, an effect type or a colour
 * temperature), its title and icon selector, and for the light-source library its mode key.
 */
data class ItemData @JvmOverloads constructor(
    val id: Int,
    val titleResId: Int,
    val selectorResId: Int,
    val modeType: String? = null,
)
