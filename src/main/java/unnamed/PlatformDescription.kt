package unnamed

/**
 * Describes a TargetPlatformInfo by joining its componentPlatforms with slashes; two entries A and
 * B give "A/B".
 */
val TargetPlatformInfo.presentableDescription: String
    get() = componentPlatforms.joinToString("/")
