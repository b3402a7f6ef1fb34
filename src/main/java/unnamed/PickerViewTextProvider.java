package unnamed;

/**
 * Provides text to be displayed by a picker view.
 */
public interface PickerViewTextProvider {
    /**
     * Provides the text to be displayed by a picker view.
     */
    String getPickerViewText();
}
