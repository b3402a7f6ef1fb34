// Stand-in for FastBle's TimeoutException (forked library soldafen.clj.fastble, not served by any registry).
package soldafen.clj.fastble.exception;

public class TimeoutException extends BleException {
    public TimeoutException() {
        super(ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!");
    }
}
