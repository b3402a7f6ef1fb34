package soldafen.nginx.annularlight.ui.view

/**
 * One cell of the pixel effect grid: its title and image resources and its effect type.
 */
data class GridShowBean(
    val titleResId: Int,
    val imageResId: Int,
    val type: Int,
)
