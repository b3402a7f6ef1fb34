/*
 * Advances a WheelView fling by one step each time the timer fires: it moves the wheel by an
 * amount taken from the velocity, stops at the ends when the wheel does not loop, slows by 20 per
 * tick, and cancels itself once the speed is 20 or less.
 */
package unnamed;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelScrollTask2 extends TimerTask {

    private float velocity;
    private final float initialVelocity;
    private final WheelView wheelView;

    /** 最大速度 */
    private static final float VELOCITY_FLING = 2000.0F;




    public WheelScrollTask2(WheelView wheelView,float initialVelocity){
        super();
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks the velocity as unset, so the first run derives it from
        // initialVelocity.
        this.velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        // 需要前进的距离，是一个周期内运动的距离，这里velocity就是初始速度
        if(this.velocity == Integer.MAX_VALUE)
        {
            if(Math.abs(this.initialVelocity) > VELOCITY_FLING)
            {
                // Caps speed at 2000 but keeps direction, e.g. -3500 becomes -2000.
                this.velocity = this.initialVelocity > 0.0F ? VELOCITY_FLING : -VELOCITY_FLING;
            }
            else
            {
                this.velocity = this.initialVelocity;
            }
        }
        // 小于20时，停止timer
        if((Math.abs(this.velocity) >= 0.0F) && (Math.abs(this.velocity) <= 20F))
        {
            this.wheelView.cancelFuture();
            // 平滑滚动
            this.wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // Step per tick is velocity/100 truncated, e.g. 2000 moves 20 pixels; from 2000, the
        // 20-per-tick decay reaches 20 after 99 moving ticks.
        int i = (int)(this.velocity / 100.0F);
        WheelView view = this.wheelView;
        view.setTotalScrollY(((view.getTotalScrollY() - i)));
        // 是否循环播放
        if(!this.wheelView.isLoop())
        {
            float itemHeight = this.wheelView.getItemHeight();
            // 顶端距离
            float top = (-this.wheelView.getInitPosition()) * itemHeight;
            // 底部边距
            float bottom = (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * itemHeight;
            // 稍微缩紧一点距离
            double d = 0.25D;
            // Within a quarter item of an edge, the limit becomes this tick's starting position,
            // so any step that does not move away from the edge is undone below.
            if(this.wheelView.getTotalScrollY() - d * itemHeight < top)
                top = this.wheelView.getTotalScrollY() + i;
            else if(this.wheelView.getTotalScrollY() + d * itemHeight > bottom)
                bottom = this.wheelView.getTotalScrollY() + i;
            // 越过边界时将元素滚动到边界位置，并反向设置速度
            if(this.wheelView.getTotalScrollY() <= top)
            {
                // 40 minus this run's decay of 20 leaves 20, so the next run ends the fling.
                this.velocity = 40.0F;
                this.wheelView.setTotalScrollY((int)top);
            }
            else if(this.wheelView.getTotalScrollY() >= bottom)
            {
                this.wheelView.setTotalScrollY((int)bottom);
                this.velocity = -40.0F;
            }
        }
        if(this.velocity < 0.0F)
        {
            this.velocity += 20.0F;
        }
        else
        {
            this.velocity -= 20.0F;
        }
        // 通知重新设置位置
        this.wheelView.getHandler().sendEmptyMessage(1000);
    }


}
