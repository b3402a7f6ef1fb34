/*
 * Single-method callback that receives a confirmed string code.
 */
package unnamed;

public interface ConfirmListener {
    public abstract void onConfirm(String code);
}
