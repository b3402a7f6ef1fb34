package androidx.databinding;

/**
 * The app's binding component type. The data-binding compiler writes this interface for each app;
 * it gets a getter for every binding adapter that is an instance method, and the app has none, so
 * it is empty.
 */
public interface DataBindingComponent {
}
