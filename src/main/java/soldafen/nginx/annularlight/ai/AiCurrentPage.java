/*
 * Holds what the assistant is told about the open control page. Only setters and getControlParams
 * are public, so the id, name and type leave the object only through JSON serialization of its
 * private fields.
 */
package soldafen.nginx.annularlight.ai;

/**
 * 当前控制页面：控制类型、设备或分组的 id 与名称、能力参数 (exchanged with the AI assistant
 * page as JSON).
 */
public class AiCurrentPage {

    private int controlType;
    private String id;
    private String name;
    private ControlParams controlParams;

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ControlParams getControlParams() {
        return controlParams;
    }

    public void setControlParams(ControlParams controlParams) {
        this.controlParams = controlParams;
    }
}
