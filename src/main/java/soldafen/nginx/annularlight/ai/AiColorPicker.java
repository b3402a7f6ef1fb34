package soldafen.nginx.annularlight.ai;

/**
 * 取色器页：no values of its own are reported to the AI assistant, only that this page is open.
 */
public class AiColorPicker {
}
