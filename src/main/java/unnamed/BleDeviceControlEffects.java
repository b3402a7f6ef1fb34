package unnamed;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.data.BleDevice;

/**
 * The members of BleDeviceControl that need the stored favourites and lights (Effect,
 * SoldafenDevice, DataSyncUtils2, DeviceConfigHelper, BeanJsonConverter, PixelEffectJson): kept
 * apart so that BleDeviceControl compiles without them. Once these compile, BleDeviceControl
 * takes the members the pages call, each handing on to the method here of the same name:
 * sendLightData(Effect, List&lt;SoldafenDevice&gt;), setSwitchChange(boolean, Effect), static
 * setMasterEnd(List&lt;SoldafenDevice&gt;), SyncRGB1LightListDel(List&lt;SoldafenDevice&gt;, int, int)
 * and createPixelEffectData(PixelEffectJson), passing itself as the control.
 */
public final class BleDeviceControlEffects {
    private BleDeviceControlEffects() {
    }

    /** Pixel effect pieces for 0xA7 frames. */
    public static List<byte[]> createPixelEffectData(soldafen.nginx.annularlight.entity.datasync.PixelEffectJson json) {
        return BleDeviceControl.pieces(json);
    }

    /** The light with this MAC: the connected one, else one made from the adapter. */
    static BleDevice bleDeviceOf(String mac) {
        for (BleDevice d : BleManager.getInstance().getAllConnectedDevice()) {
            if (mac.equalsIgnoreCase(d.getMac())) {
                return d;
            }
        }
        return new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(mac));
    }

    /** The stored lights of the effect (its MACs, comma separated). */
    private static List<SoldafenDevice> devicesOf(Effect effect) {
        if (effect.getDevicesMac() == null || effect.getDevicesMac().isEmpty()) {
            return new ArrayList<>();
        }
        return DataSyncUtils2.getDeviceByMacList(java.util.Arrays.asList(effect.getDevicesMac().split(",")));
    }

    /**
     * Plays a saved favourite on its lights, or on the given ones: each light of command type 2 gets
     * the command with its MAC through the master, any other light gets it itself. HSI (types 1
     * and 17), CCT (2, 14, 16), scene (3), RGBCW (5), gel (6), colour coordinate (30) and pixel
     * effects (1007); other types carry no light values and send nothing.
     */
    public static void sendLightData(BleDeviceControl c, Effect effect, List<SoldafenDevice> devices) {
        if (effect == null) {
            return;
        }
        List<SoldafenDevice> targets = devices != null ? devices : devicesOf(effect);
        for (SoldafenDevice d : targets) {
            String mac = d.getDeviceMac();
            boolean relay = DeviceConfigHelper.getCommandType(d.getDeviceType()) == 2;
            if (relay && BleDeviceControl.master() == null) {
                continue;
            }
            List<byte[]> frames = effectFrames(c, effect, relay ? mac : null);
            if (frames.size() == 1) {
                c.write(frames.get(0), relay ? BleDeviceControl.master() : bleDeviceOf(mac));
            } else if (!frames.isEmpty()) {
                c.sendContinuityValueToDevice(relay ? BleDeviceControl.master() : bleDeviceOf(mac), frames);
            }
        }
    }

    /** The frames of a favourite for one light; mac set: through the master. */
    private static List<byte[]> effectFrames(BleDeviceControl c, Effect effect, String mac) {
        List<byte[]> out = new ArrayList<>();
        switch (effect.getType()) {
            case 1:
            case 17: {
                soldafen.nginx.annularlight.entity.HsvDataBean h = BeanJsonConverter.getHsvDataJsonToBean(effect.getColorHsv());
                byte[] v = {(byte) h.getHUE_NUM(), (byte) (h.getHUE_NUM() >> 8), (byte) h.getSAT_NUM(),
                        (byte) h.getINT_NUM(), (byte) h.getINT_NUM_1000()};
                out.add(mac == null ? c.frame(0x86, v) : c.frame(0x8F, BleDeviceControl.concat(c.getMacBytes(mac), new byte[]{(byte) 0x86}, v)));
                break;
            }
            case 2:
            case 14:
            case 16: {
                soldafen.nginx.annularlight.entity.CctDataBean cct = BeanJsonConverter.getCctDataJsonToBean(effect.getColorCct());
                byte[] v = {(byte) cct.getINT_NUM(), (byte) cct.getCCT_NUM(), (byte) (cct.getGM_NUM() == -1 ? 50 : cct.getGM_NUM()),
                        (byte) cct.getDimmingCurveType(), (byte) cct.getINT_UNIT_NUM()};
                out.add(mac == null ? c.frame(0x87, v) : c.frame(0x90, BleDeviceControl.concat(c.getMacBytes(mac), new byte[]{(byte) 0x87}, v)));
                break;
            }
            case 3: {
                int[] v = sceneValues(BeanJsonConverter.getSceneDataJsonToBean(effect.getColorEffect()));
                if (v != null) {
                    out.add(mac == null ? c.setRGBLightValue(0x8B, v.length, v) : c.setRGB1EffectValue(0x91, v.length, 0x8B, v, mac));
                }
                break;
            }
            case 5: {
                soldafen.nginx.annularlight.entity.RGBCWDataBean r = BeanJsonConverter.getRGBCWDataJsonToBean(effect.getRgbcwString());
                out.add(c.lightOrRelay(mac, 0xA3, BleDeviceControl.rgbcw(r.getBrightness(), r.getRed(), r.getGreen(), r.getBlue(),
                        r.getCold(), r.getWarm(), r.getDecimalBrightness())));
                break;
            }
            case 6: {
                soldafen.nginx.annularlight.entity.datasync.GELSJson g = BeanJsonConverter.convertGELSJsonToBean(effect.getEffectString());
                out.add(c.lightOrRelay(mac, 0xA5, BleDeviceControl.gel(g.getHue(), g.getSaturation(), g.getBrightness(), g.getBrand(),
                        ColorPaperRepository.INSTANCE.getGELSNumber(g.getNumber()), g.getDecimalBrightness())));
                break;
            }
            case 30: {
                soldafen.nginx.annularlight.entity.ColorCoordinateDataBean x =
                        BeanJsonConverter.getColorCoordinateDataJsonToBean(effect.getEffectString());
                out.add(c.lightOrRelay(mac, 0xA6, BleDeviceControl.xy(x.getBrightness(), x.getXCoordinate(), x.getYCoordinate(),
                        x.getDecimalBrightness())));
                break;
            }
            case 1007:
                for (byte[] piece : BleDeviceControl.pieces(BeanJsonConverter.convertPixelEffectJsonToBean(effect.getEffectString()))) {
                    out.add(c.lightOrRelay(mac, 0xA7, piece));
                }
                break;
            default:
        }
        return out;
    }

    /** Scene values of an 0x8B frame: the light's effect number first, then its parameters. */
    private static int[] sceneValues(soldafen.nginx.annularlight.entity.SceneDataBean s) {
        int mode = s.getEFFECT_TYPE() < 10000 ? s.getEFFECT_TYPE() + 9999 : s.getEFFECT_TYPE();
        int rate = s.getRATE_NUM() == 0 ? 1 : s.getRATE_NUM();
        int gm = s.getGM_NUM() == -1 ? 50 : s.getGM_NUM();
        switch (mode) {
            case 10000:
                return new int[]{1, s.getINT_NUM(), s.getCCT_NUM(), rate};
            case 10001:
            case 10002:
            case 10005:
            case 10007:
                return new int[]{mode - 9999, s.getINT_NUM(), s.getCCT_NUM(), gm, rate};
            case 10003:
                return new int[]{4, s.getINT_NUM(), s.getCCT_NUM(), gm, rate, s.getEMBER_NUM()};
            case 10004:
            case 10014:
                return new int[]{mode - 9999, s.getIntMinAndMAX()[0], s.getIntMinAndMAX()[1], s.getCCT_NUM(), gm, rate};
            case 10006:
            case 10008:
                return new int[]{mode - 9999, s.getINT_NUM(), s.getHUE_NUM() & 0xFF, s.getHUE_NUM() >> 8, s.getSAT_NUM(), rate};
            case 10009:
                return new int[]{10, s.getINT_NUM(), s.getCOLOR_NUM(), rate};
            case 10010:
                return new int[]{11, s.getIntMinAndMAX()[0], s.getIntMinAndMAX()[1], s.getCCT_NUM(), gm, rate, s.getEMBER_NUM()};
            case 10011:
                return new int[]{12, s.getINT_NUM(), s.getHuesMinAndMAX()[0] & 0xFF, s.getHuesMinAndMAX()[0] >> 8,
                        s.getHuesMinAndMAX()[1] & 0xFF, s.getHuesMinAndMAX()[1] >> 8, rate};
            case 10012:
                return new int[]{13, s.getINT_NUM(), s.getCctMinAndMAX()[0], s.getCctMinAndMAX()[1], rate};
            case 10013:
                return new int[]{14, s.getCCT_HSI_NUM() == 1 ? 1 : 0, s.getIntMinAndMAX()[0], s.getIntMinAndMAX()[1],
                        s.getHUE_NUM() & 0xFF, s.getHUE_NUM() >> 8, s.getCCT_NUM(), rate};
            case 10015:
                return new int[]{16, s.getINT_NUM(), s.getMODE_NUM(), rate, s.getEMBER_NUM()};
            case 10016:
                return new int[]{17, s.getINT_NUM(), s.getMODE_NUM(), rate};
            case 10017:
                return new int[]{18, s.getINT_NUM()};
            default:
                return null;
        }
    }

    /** Turns the favourite's lights on or off, and keeps that in the favourite. */
    public static void setSwitchChange(BleDeviceControl c, boolean on, Effect effect) {
        effect.setLight(on);
        effect.update();
        for (SoldafenDevice d : devicesOf(effect)) {
            if (DeviceConfigHelper.getCommandType(d.getDeviceType()) == 2) {
                if (on) {
                    c.RGB1powerOn(d.getDeviceMac());
                } else {
                    c.RGB1powerOff(d.getDeviceMac());
                }
            } else if (on) {
                c.powerOn(bleDeviceOf(d.getDeviceMac()));
            } else {
                c.powerOff(bleDeviceOf(d.getDeviceMac()));
            }
        }
    }

    // ---- mesh removal ----

    /** The devices with the mesh master moved last, so that it leaves after its nodes. */
    public static List<SoldafenDevice> setMasterEnd(List<SoldafenDevice> devices) {
        BleDevice m = BleDeviceControl.master();
        List<SoldafenDevice> out = new ArrayList<>();
        SoldafenDevice last = null;
        for (SoldafenDevice d : devices) {
            if (m != null && last == null && m.getMac().equalsIgnoreCase(d.getDeviceMac())) {
                last = d;
            } else {
                out.add(d);
            }
        }
        if (last != null) {
            out.add(last);
        }
        return out;
    }

    /**
     * Takes the nodes off the mesh of this control's device, one frame each (0x9B: MAC, network
     * id, 4 bytes high first, and the reason byte), counting them to the callback.
     */
    public static void SyncRGB1LightListDel(BleDeviceControl c, List<SoldafenDevice> devices, int networkId, int reason) {
        List<byte[]> frames = new ArrayList<>();
        for (SoldafenDevice d : devices) {
            frames.add(c.frame(0x9B, BleDeviceControl.concat(c.getMacBytes(d.getDeviceMac()), new byte[]{(byte) (networkId >> 24),
                    (byte) (networkId >> 16), (byte) (networkId >> 8), (byte) networkId, (byte) reason})));
        }
        BleDeviceControl.BleCallback cb = c.bleCallback;
        c.sendList(frames, c.device != null ? c.device : BleDeviceControl.master(), () -> {
            if (cb != null) {
                cb.sendOver();
            }
        });
    }
}
