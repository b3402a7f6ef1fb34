/*
 * Wraps a device reply as a code, a message and a typed array of data items, with plain getters
 * and setters. Its toString prints the array element by element through Arrays.toString, which
 * shows "null" when no array has been set.
 */
package soldafen.nginx.annularlight.entity;

import java.util.Arrays;

public class DeviceResponse<T> {
    private int CODE;
    private T[] Data;
    private String Message;


    public int getCode() {
        return CODE;
    }

    public T[] getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int CODE) {
        this.CODE = CODE;
    }

    public void setData(T[] data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    @Override
    public String toString() {
        return "DeviceResponse{" +
                "CODE=" + CODE +
                ", Message='" + Message + '\'' +
                ", Data=" + Arrays.toString(Data) +
                '}';
    }
}
