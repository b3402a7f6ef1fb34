package unnamed;

public final class ConfigHolder {

    /**
     * Initialization happens here only if value is not a compile-time constant, since a constant
     * is inlined at the read.
     */
    public ConfigHolder(ConfigSource configSource) {
        // Reading the field makes sure ConfigConstants is initialized.
        int value = ConfigConstants.value;
    }

}
