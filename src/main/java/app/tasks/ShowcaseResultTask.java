package app.tasks;

import app.shopify.api.AppConfigLoader;
import io.swagger.client.model.ShowcaseItemDto;
import java.util.List;

/** Stores the showcases the backend returned, on the main thread, through the loader (which then loads their items). */
public final class ShowcaseResultTask implements Runnable {
    public final AppConfigLoader loader;
    public final List<ShowcaseItemDto> showcases;

    public ShowcaseResultTask(AppConfigLoader loader, List<ShowcaseItemDto> showcases) {
        this.loader = loader;
        this.showcases = showcases;
    }

    @Override
    public void run() {
        // The list is passed as given, not copied; later changes by its owner reach the loader.
        loader.saveShowcaseItems(showcases, true);
    }
}
