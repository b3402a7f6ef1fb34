/*
 * Timer task that animates one fling on a WheelView, one step per run. The first run takes the
 * initial velocity, limited to ±2000. Each later run moves totalScrollY by velocity/100, limits
 * the movement to the item bounds when the wheel does not loop, and brings the velocity 20 closer
 * to zero. Once the speed is 20 or less, the task cancels the view's future and sends message 2000
 * instead of 1000.
 */
package unnamed;

import java.util.TimerTask;

import soldafen.nginx.er1.WheelView;

public final class WheelScrollTask extends TimerTask {

    private final WheelView wheelView;
    private final float initialVelocity;
    private float velocityY;

    public WheelScrollTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Marker value meaning "not yet set"; the first call to run replaces it.
        this.velocityY = 2.14748365E9f;
    }

    @Override
    public final void run() {
        if (this.velocityY == 2.14748365E9f) {
            // Limits the speed, e.g. -3500 becomes -2000 and 1500 stays 1500.
            if (Math.abs(this.initialVelocity) > 2000.0F) {
                this.velocityY = this.initialVelocity > 0.0F ? 2000.0F : -2000.0F;
            } else {
                this.velocityY = this.initialVelocity;
            }
        }

        if (Math.abs(this.velocityY) >= 0.0F && Math.abs(this.velocityY) <= 20.0F) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(2000);
        } else {
            // The cast truncates, e.g. 2000 gives a step of 20, 150 gives 1, and 99 gives 0.
            int scrollStep = (int) ((float) this.velocityY / 100.0F);
            this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() - (float) scrollStep);
            if (!this.wheelView.isLoop()) {
                float itemHeight = this.wheelView.getItemHeight();
                float minScrollY = -this.wheelView.getInitPosition() * itemHeight;
                float maxScrollY = (float) (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * itemHeight;
                // Within a quarter item of an edge, that limit becomes the position before this
                // step, so continued motion toward that edge triggers the check below.
                if (this.wheelView.getTotalScrollY() - itemHeight * 0.25D < minScrollY) {
                    minScrollY = this.wheelView.getTotalScrollY() + (float) scrollStep;
                } else if (this.wheelView.getTotalScrollY() + itemHeight * 0.25D > maxScrollY) {
                    maxScrollY = this.wheelView.getTotalScrollY() + (float) scrollStep;
                }

                // Reaching a limit snaps to it and sets velocity to ±40, which moves 0 pixels and
                // decays to 20, so the fling stops after one more run.
                if (this.wheelView.getTotalScrollY() <= minScrollY) {
                    this.velocityY = 40.0F;
                    this.wheelView.setTotalScrollY((int) minScrollY);
                } else if (this.wheelView.getTotalScrollY() >= maxScrollY) {
                    this.wheelView.setTotalScrollY((int) maxScrollY);
                    this.velocityY = -40.0F;
                }
            }

            // Moves velocity 20 toward zero each run; from 2000 it takes 99 runs to reach 20.
            if (this.velocityY < 0.0F) {
                this.velocityY += 20.0F;
            } else {
                this.velocityY -= 20.0F;
            }

            this.wheelView.getHandler().sendEmptyMessage(1000);
        }
    }
}
