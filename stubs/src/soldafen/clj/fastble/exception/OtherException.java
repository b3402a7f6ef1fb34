// Stand-in for FastBle's OtherException (forked library soldafen.clj.fastble, not served by any registry).
package soldafen.clj.fastble.exception;

public class OtherException extends BleException {
    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
