package soldafen.nginx.annularlight.ai;

/**
 * 自定义特效页：no values of its own are reported to the AI assistant, only that this page is open.
 */
public class AiDiyEffects {
}
