package unnamed;

class EnumUtils {
    /**
     * Gets the enum constant with the given name.
     *
     * @param enumType      the enum class
     * @param constantValue the name of the enum constant
     * @return the enum constant
     */
    public static Object getEnumConstantByName(Class<? extends Enum<?>> enumType, String constantValue) {
        // Throws IllegalArgumentException if no constant has exactly that name, and
        // NullPointerException if the name is null.
        return Enum.valueOf((Class) enumType, constantValue);
    }
}
