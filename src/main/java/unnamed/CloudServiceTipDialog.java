package unnamed;

/**
 * The first-start cloud service tip of {@link CloudServiceFirstTipDialog}, under the name the
 * main activity uses.
 */
public class CloudServiceTipDialog extends CloudServiceFirstTipDialog {
}
