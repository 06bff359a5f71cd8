package app.shopify.api;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The home page's section loading: which kinds of sections are still pending, and showing the loaded ones. */
public abstract class HomePageLoader {
    /**
     * Holds the section kinds still loading; being a set, a kind is held at most once.
     */
    public final Set<String> pendingSections = new HashSet<>();

    public abstract void showSections(List sections, boolean fromCache);

    /** Receives the loaded showcase sections for {@link #loader}. */
    public static class ShowcaseCallback {
        public final HomePageLoader loader;

        public ShowcaseCallback(HomePageLoader loader) {
            this.loader = loader;
        }
    }
}
