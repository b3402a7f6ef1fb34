/*
 * Read-only power command: power and status have getters but no setters, so they can only be
 * filled from the parsed reply; power stays null when the reply has no "power".
 */
package soldafen.nginx.annularlight.ai;

/**
 * AI 开关灯指令：{"power": {"status": "on" | "off"}}.
 */
public class AiPowerData {

    private Power power;

    public Power getPower() {
        return power;
    }

    public static class Power {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
