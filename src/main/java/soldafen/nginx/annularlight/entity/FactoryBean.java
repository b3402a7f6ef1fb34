package soldafen.nginx.annularlight.entity;

/**
 * The result of the aging test for one device: the device and whether it passed.
 */
public class FactoryBean {
    private FactoryTestDeviceBean factoryDeviceBean;
    private boolean success;

    public FactoryBean(FactoryTestDeviceBean factoryDeviceBean, boolean success) {
        this.factoryDeviceBean = factoryDeviceBean;
        this.success = success;
    }

    public FactoryTestDeviceBean getFactoryDeviceBean() {
        return factoryDeviceBean;
    }

    public boolean isSuccess() {
        return success;
    }
}
