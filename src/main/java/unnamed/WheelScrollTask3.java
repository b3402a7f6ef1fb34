/*
 * Timer task that slows a WheelView fling step by step. Each run moves the scroll offset by a
 * tenth of the remaining velocity, sends message 1000 to the view's handler, and subtracts that
 * step from the velocity. Once the velocity's magnitude is 1 or less, or a non-looping wheel
 * passes its first or last item, it cancels the scheduled future and sends message 3000.
 */
package unnamed;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * Smooth scrolling the wheel.
 *
 */
public final class WheelScrollTask3 extends TimerTask
{
    private final WheelView wheelView;

    private int velocity;
    private int step;
    private       int initialVelocity;

    public WheelScrollTask3(final WheelView wheelView, final int initialVelocity)
    {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // MAX_VALUE marks the first run, when the velocity is loaded from initialVelocity.
        velocity = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run()
    {
        if (velocity == Integer.MAX_VALUE)
        {
            velocity = initialVelocity;
        }

        // Example: velocity 25 gives step 2, leaving 23; velocity 5 gives step 0, which becomes 1
        // below so the velocity still shrinks.
        step = (int) (0.1F * velocity);
        if (step == 0)
        {
            step = (velocity < 0) ? -1 : 1;
        }

        if (Math.abs(velocity) <= 1)
        {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
        }
        else
        {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);

            if (!wheelView.isLoop())
            {
                float itemHeight   = wheelView.getItemHeight();
                float bottomLimit = (-wheelView.getInitPosition()) * itemHeight;
                float topLimit    = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

                if (wheelView.getTotalScrollY() <= bottomLimit || wheelView.getTotalScrollY() >= topLimit)
                {
                    // Undoes the step so the offset stays inside the limits before stopping.
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }

            wheelView.getHandler().sendEmptyMessage(1000);
            velocity -= step;
        }
    }
}
