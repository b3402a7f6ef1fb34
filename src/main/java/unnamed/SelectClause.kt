package unnamed

/**
 * A select clause whose result has type [Q].
 */
public interface SelectClause<out Q> : SelectClauseBase
