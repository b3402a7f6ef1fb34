/*
 * Wraps a result of any type T with an integer status code and a message string, exposed through
 * plain getters and setters with no validation.
 */
package soldafen.nginx.annularlight.entity;

public class ApiResponse<T> {
    private int CODE;
    private String Message;
    private T Data;


    public int getCode() {
        return CODE;
    }

    public T getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int code) {
        CODE = code;
    }

    public void setData(T data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
