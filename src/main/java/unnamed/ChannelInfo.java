/*
 * Holds a mutable pair of an integer channel and its name string; each value is read or replaced
 * on its own, with no checks between them.
 */
package unnamed;

public class ChannelInfo {
    private int channel;
    private String channelName;

    public ChannelInfo(int channel, String channelName) {
        this.channel = channel;
        this.channelName = channelName;
    }

    public int getCh() {
        return channel;
    }

    public String getChString() {
        return channelName;
    }

    public void setCh(int channel) {
        this.channel = channel;
    }

    public void setChString(String channelName) {
        this.channelName = channelName;
    }
}
