/*
 * Carries a select-all flag and a checked-item count together as one mutable message.
 */
package soldafen.nginx.annularlight.event;

public class FavoritesCheckStatusEvent {

    private boolean all;
    private int checkNum;

    /**
     * Both values are stored as given; nothing ties all to checkNum.
     */
    public FavoritesCheckStatusEvent(boolean all, int checkNum) {
        this.all = all;
        this.checkNum = checkNum;
    }

    public int getCheckNum() {
        return checkNum;
    }

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }
}
