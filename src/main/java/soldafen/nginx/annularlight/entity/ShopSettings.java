/*
 * An immutable pair of a name and a country code. Both fields are final and are set only once in
 * the constructor.
 */
package soldafen.nginx.annularlight.entity;

import androidx.annotation.NonNull;

import unnamed.KeyboardUtils2;

public final class ShopSettings {

    @NonNull
    public final String name;

    @NonNull
    public final String countryCode;

    public ShopSettings(@NonNull String name, @NonNull String countryCode) {
        // Each argument goes through checkNotNull with a message naming the parameter, so a bad
        // argument is reported by name.
        this.name = KeyboardUtils2.checkNotNull(name, "name can't be null");
        this.countryCode = KeyboardUtils2.checkNotNull(countryCode, "countryCode can't be null");
    }

    @Override
    public String toString() {
        return "ShopSettings{" +
                "name='" + name + '\'' +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }
}
