/*
 * Serializable colour animation that adds a speed and the MAC of its device to what
 * NWDMXColorAnimeModel holds.
 */
package soldafen.nginx.annularlight.dmx;

import java.io.Serializable;

public class NWDMXColorAnimeMacModel extends NWDMXColorAnimeModel implements Serializable {

    private float speed;

    private String mac;

    public String getMac() {
        return mac;
    }

    public float getSpeed() {
        return speed;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
