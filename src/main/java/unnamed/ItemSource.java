package unnamed;

public interface ItemSource<T> {

    /**
     * Returns the item at the specified position in the data set.
     *
     * @param position The position of the item within the data set.
     * @return The item at the specified position.
     */
    T getItem(int position);

    /**
     * Returns the number of items in the data set.
     */
    int getItemsCount();

    /**
     * Returns the position of the given item, matching getItem's positions.
     */
    int indexOf(T item);

}
