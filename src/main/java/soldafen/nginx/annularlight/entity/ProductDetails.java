/*
 * Immutable holder for one product's detail data, with every public final field set once by the
 * constructor. Variants refer to option values by name through SelectedOption pairs, and each
 * variant carries its own price and availability flag. Lists are stored as passed, so the caller's
 * list instances are shared.
 */
package soldafen.nginx.annularlight.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * A product's detail page: HTML description, tags, image URLs, options and variants.
 */
public final class ProductDetails {

    public final String id;
    public final String title;
    public final String description;
    public final List<String> tags;
    public final List<String> images;
    public final List<Option> options;
    public final List<Variant> variants;

    public ProductDetails(String id, String title, String description, List<String> tags,
                          List<String> images, List<Option> options, List<Variant> variants) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.tags = tags;
        this.images = images;
        this.options = options;
        this.variants = variants;
    }

    /** An option such as "Length" with its values. */
    public static final class Option {
        public final String id;
        public final String name;
        public final List<String> values;

        public Option(String id, String name, List<String> values) {
            this.id = id;
            this.name = name;
            this.values = values;
        }
    }

    /** One purchasable variant: the option values it stands for and its price. */
    public static final class Variant {
        public final String id;
        public final String title;
        public final boolean available;
        /**
         * Each entry names an option and the value this variant takes for it.
         */
        public final List<SelectedOption> selectedOptions;
        /**
         * BigDecimal keeps decimal prices exact, so 19.99 stays 19.99 rather than a binary
         * approximation.
         */
        public final BigDecimal price;

        public Variant(String id, String title, boolean available, List<SelectedOption> selectedOptions,
                       BigDecimal price) {
            this.id = id;
            this.title = title;
            this.available = available;
            this.selectedOptions = selectedOptions;
            this.price = price;
        }
    }

    /**
     * One option name paired with the value chosen for it in a variant.
     */
    public static final class SelectedOption {
        public final String name;
        public final String value;

        public SelectedOption(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
