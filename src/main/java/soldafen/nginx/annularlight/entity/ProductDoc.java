package soldafen.nginx.annularlight.entity;

/**
 * Data of the legacy ProductDoc/GetProductDoc answer. The app only passes it through as a type and
 * reads none of its fields.
 */
public class ProductDoc {
}
