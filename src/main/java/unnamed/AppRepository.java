package unnamed;

/**
 * The model that the view models are typed with (BaseViewModel&lt;AppRepository&gt;). The legacy
 * HTTP calls live in its subclass EntityRepository.
 */
public class AppRepository {

    public AppRepository() {
    }
}
