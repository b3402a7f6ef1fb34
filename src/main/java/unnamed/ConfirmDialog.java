package unnamed;

/**
 * 确认弹窗: the same title/message/two-button dialog as {@link CommonDialog}, under the name the
 * login, device and favourite screens use.
 */
public class ConfirmDialog extends CommonDialog {
}
