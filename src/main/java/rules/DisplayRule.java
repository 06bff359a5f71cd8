package rules;

/**
 * A rule deciding which products a preorder or size chart applies to; type "metafield" reads the
 * given product metafield.
 */
public class DisplayRule {
    /**
     * No field has a default: one the data leaves unset stays null, and the getters return that
     * null unchanged.
     */
    public String type;
    public java.util.List<String> values;
    public Metafield metafield;

    public String getType() {
        return type;
    }

    public java.util.List<String> getValues() {
        return values;
    }

    public Metafield getMetafield() {
        return metafield;
    }

    /** A metafield reference: owner type (PRODUCT, ...), namespace and key. */
    public static class Metafield {
        /**
         * ownerType names the kind of resource the metafield belongs to, for example PRODUCT.
         */
        public String ownerType;
        public String namespace;
        public String key;

        public String getOwnerType() {
            return ownerType;
        }

        public String getNamespace() {
            return namespace;
        }

        public String getKey() {
            return key;
        }
    }
}
