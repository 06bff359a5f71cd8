/*
 * Holds the id, title and value list of one product option as a stored record with read-only
 * getters.
 */
package app.model;

import io.realm.c1_2;
import io.realm.x0_2;

/**
 * The values of one product option.
 */
public class VariantGroup extends c1_2 {
    public String id;
    public String title;
    /**
     * Holds the option's values, one VariantInfo each.
     */
    public x0_2<VariantInfo> variantInfos;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public x0_2<VariantInfo> getVariantInfos() {
        return variantInfos;
    }
}
