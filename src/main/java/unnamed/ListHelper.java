package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * List mapping and folding for the shop's model conversion.
 */
public final class ListHelper {

    private ListHelper() {
    }

    /** Maps each item in order; a null list gives an empty one. */
    public static <T, R> List<R> mapItems(List<T> items, Function<T, R> mapper) {
        List<R> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                result.add(mapper.apply(item));
            }
        }
        return result;
    }

    /** Folds the items from the left, starting at initial; a null list gives initial. */
    public static <T, R> R reduce(List<T> items, BiFunction<R, T, R> reducer, R initial) {
        R result = initial;
        if (items != null) {
            for (T item : items) {
                result = reducer.apply(result, item);
            }
        }
        return result;
    }
}
