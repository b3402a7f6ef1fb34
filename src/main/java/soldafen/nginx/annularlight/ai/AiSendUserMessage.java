/*
 * A mutable chat message that pairs the text with how it was entered, using the KEYBOARD or VOICE
 * constants.
 */
package soldafen.nginx.annularlight.ai;

public class AiSendUserMessage {
    public static final String KEYBOARD = "keyboard";
    public static final String VOICE = "voice";

    private String msg = "";
    /**
     * A new message defaults to voice, but clear() resets it to keyboard, so a cleared message
     * does not match a freshly built one.
     */
    private String inputMode = "voice";

    /**
     * Empties the text but sets keyboard mode instead of the default voice mode.
     */
    public void clear() {
        msg = "";
        inputMode = AiSendUserMessage.KEYBOARD;
    }

    public String getInputMode() {
        return inputMode;
    }

    public String getMsg() {
        return msg;
    }

    public void setInputMode(String inputMode) {
        this.inputMode = inputMode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "AiSendUserMessage{" +
                "msg='" + msg + '\'' +
                ", inputMode='" + inputMode + '\'' +
                '}';
    }

    public AiSendUserMessage() {
    }

    /**
     * Stores both values as given, with no check, so null or any other string is accepted as the
     * input mode.
     */
    public AiSendUserMessage(String msg, String inputMode) {
        this.msg = msg;
        this.inputMode = inputMode;
    }


}
