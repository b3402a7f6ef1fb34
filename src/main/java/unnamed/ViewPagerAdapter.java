/*
 * Pages through a fixed list of prebuilt views: each page's key object is the view itself, added
 * to the container when instantiated and removed when destroyed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views;
    public ViewPagerAdapter(List<View> views){
        this.views=views;
    }

    //设置视图显示数量
    @Override
    public int getCount() {
        if (views != null)return views.size();
        else return 0;
    }

    //设置具体显示内容
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view==object;
    }

    //设置销毁的视图
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }
}
