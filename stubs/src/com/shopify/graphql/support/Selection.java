// Stand-in for the Shopify Mobile Buy SDK's GraphQL support library (com.shopify.graphql.support):
// the tree of fields, arguments and type conditions that a query builder records.
package com.shopify.graphql.support;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Selection {
    /** Field name; null for the root and for a type condition. */
    public final String name;
    /** Type of an inline fragment ("... on Product"); null for a field. */
    public final String onType;
    public final Map<String, Object> args = new LinkedHashMap<>();
    public final List<Selection> children = new ArrayList<>();

    public Selection(String name, String onType) {
        this.name = name;
        this.onType = onType;
    }

    /** Adds a field, or returns the one already selected under that name (selections merge). */
    public Selection field(String fieldName) {
        for (Selection s : children) {
            if (fieldName.equals(s.name)) {
                return s;
            }
        }
        Selection s = new Selection(fieldName, null);
        children.add(s);
        return s;
    }

    public Selection fragment(String type) {
        for (Selection s : children) {
            if (type.equals(s.onType)) {
                return s;
            }
        }
        Selection s = new Selection(null, type);
        children.add(s);
        return s;
    }

    public Selection arg(String argName, Object value) {
        if (value != null) {
            args.put(argName, value);
        }
        return this;
    }

    /** The selection reached by following field names and type names, or null. */
    public Selection find(String... path) {
        Selection at = this;
        for (String step : path) {
            Selection next = null;
            for (Selection s : at.children) {
                if (step.equals(s.name) || step.equals(s.onType)) {
                    next = s;
                    break;
                }
            }
            if (next == null) {
                return null;
            }
            at = next;
        }
        return at;
    }

    /** GraphQL text of the selection, for logs. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (onType != null) {
            sb.append("... on ").append(onType);
        } else if (name != null) {
            sb.append(name);
        }
        if (!args.isEmpty()) {
            sb.append('(');
            String sep = "";
            for (Map.Entry<String, Object> e : args.entrySet()) {
                Object v = e.getValue();
                sb.append(sep).append(e.getKey()).append(':')
                        .append(v instanceof String ? "\"" + v + "\"" : v);
                sep = ",";
            }
            sb.append(')');
        }
        if (!children.isEmpty()) {
            sb.append(sb.length() > 0 ? " {" : "{");
            String sep = "";
            for (Selection s : children) {
                sb.append(sep).append(s);
                sep = " ";
            }
            sb.append('}');
        }
        return sb.toString();
    }
}
