/*
 * Callback that receives a chosen hour, minute and second, with a flag that is set when the choice
 * is complete.
 */
package unnamed;

public interface TimeSelectedListener {
    //返回hour + ":" + minute + ":" + second，finished则选择结束
    void onTimeSelected(int hour,int minute,int second, boolean finished);
}
