package app.category;

import com.belrito.base.fragment.BaseListFragment;

/** Loads a category's products into its list screen ({@link #fragment}) once a collection is chosen. */
public final class CategoryLoader {
    /**
     * The list screen this loader fills; final, so fixed at construction.
     */
    public final BaseListFragment fragment;

    public CategoryLoader(BaseListFragment fragment) {
        this.fragment = fragment;
    }
}
