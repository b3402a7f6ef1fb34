// Stand-in for FastBle's BleException (forked library soldafen.clj.fastble, not served by any registry).
package soldafen.clj.fastble.exception;

import java.io.Serializable;

public abstract class BleException implements Serializable {
    public static final int ERROR_CODE_TIMEOUT = 100;
    public static final int ERROR_CODE_GATT = 101;
    public static final int ERROR_CODE_OTHER = 102;

    /**
     * This stub has no setters, while FastBle's BleException also offers setCode and
     * setDescription.
     */
    private int code;
    private String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
