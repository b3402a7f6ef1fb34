package unnamed

/**
 * An entity that may or may not have a name.
 */
public interface NamedEntity {

    /**
     * This is null when the entity has no name, so callers must handle absence.
     */
    public val name: Name?
}
