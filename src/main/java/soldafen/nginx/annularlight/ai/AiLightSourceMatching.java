package soldafen.nginx.annularlight.ai;

/**
 * 灯源匹配页：no values of its own are reported to the AI assistant, only that this page is open.
 */
public class AiLightSourceMatching {
}
