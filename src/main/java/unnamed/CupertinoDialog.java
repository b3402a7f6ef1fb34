package unnamed;

/**
 * Cupertino-style confirm dialog: the dialog_cupertino dialog of {@link CommonDialog}, under the
 * name the ER1 favourites screen uses.
 */
public class CupertinoDialog extends CommonDialog {
}
