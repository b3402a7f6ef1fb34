/*
 * Carries an XY colour command. The nested objects are built with each instance, so getXY never
 * returns null on a fresh object.
 */
package soldafen.nginx.annularlight.ai;

/**
 * AI XY 色坐标指令：{"coloredLight": {"XY": {"brightness", "xCoordinate", "yCoordinate"}}}, the
 * coordinates scaled by 10000 (0.3127 is 3127).
 */
public class AiXYData {

    public ColoredLight coloredLight = new ColoredLight();

    public static class ColoredLight {

        public Xy XY = new Xy();

        public Xy getXY() {
            return XY;
        }
    }

    public static class Xy {

        public int brightness;
        /**
         * The coordinates are private and reached only through their setters and getters, while
         * brightness is public and also has a setter.
         */
        private int xCoordinate;
        private int yCoordinate;

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public int getxCoordinate() {
            return xCoordinate;
        }

        public void setxCoordinate(int xCoordinate) {
            this.xCoordinate = xCoordinate;
        }

        public int getyCoordinate() {
            return yCoordinate;
        }

        public void setyCoordinate(int yCoordinate) {
            this.yCoordinate = yCoordinate;
        }
    }
}
