package app.checkout;

import app.model.KeyValueItem;
import app.model.MenuItem;
import app.model.ShopSettings;
import app.model.ThemeConfig;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.ImageDto;
import io.swagger.client.model.MenuDtoV2;
import io.swagger.client.model.StoreDataDto;
import io.swagger.client.model.ThemeConfigDTO;
import io.realm.x0_2;
import java.util.Map;
import models.Integration;
import models.StoreConfig;

/** Maps the app backend's DTOs to the request the loader sends and to the cached models. */
public final class DtoMapper {
    private DtoMapper() {
    }

    /**
     * Only these three values are set; any other request field keeps its default.
     */
    public static AuthenticateDto buildAuthenticateDto(String storeName, AuthenticateDto.EnvironmentEnum environment, String platform) {
        AuthenticateDto dto = new AuthenticateDto();
        dto.setStoreName(storeName);
        dto.setEnvironment(environment);
        dto.setPlatform(platform);
        return dto;
    }

    /** An image as the models keep it: its URL (null for none). */
    public static Object mapImage(ImageDto image) {
        return image == null ? null : image.e();
    }

    /** The theme of the app with the given id. */
    public static ThemeConfig mapTheme(ThemeConfigDTO dto, String appId) {
        ThemeConfig theme = new ThemeConfig();
        // The theme row is keyed by the app id, not by any id in the DTO.
        theme.id = appId;
        theme.themeName = dto.L();
        // A missing selector type stays null instead of getting a default.
        theme.variantSelectorType = dto.getVariantSelectorType() == null ? null : dto.getVariantSelectorType().getValue();
        // Boolean.TRUE.equals turns a null flag into false; the tab flag below is handled alike.
        theme.recommendedProductsEnabled = Boolean.TRUE.equals(dto.getRecommendedProductsEnabled());
        theme.productTabsEnabled = Boolean.TRUE.equals(dto.getProductTabsEnabled());
        theme.productTabConfig = dto.getProductTabConfig();
        return theme;
    }

    /**
     * The shop's look as the dialogs, buttons and fonts read it (the theme's font and colours, button text in the theme's
     * background colour; the dialogs' own colours where the theme has none) and the shop's domain.
     */
    public static ShopSettings mapShopSettings(ThemeConfigDTO theme, String shopDomain) {
        ShopSettings settings = new ShopSettings();
        settings.shopDomain = shopDomain;
        settings.fontName = theme.getFontFamily();
        // Fallbacks apply only to a null colour; an empty string is kept as it is.
        settings.primaryButtonColor = theme.getPrimaryColor() != null ? theme.getPrimaryColor() : "#29D093";
        settings.secondaryButtonColor = theme.getSecondaryColor() != null ? theme.getSecondaryColor() : "#F74962";
        // Both button text colours take the theme background, or "#FFFFFF" when it is null.
        settings.primaryButtonTextColor = settings.secondaryButtonTextColor = theme.getBackgroundColor() != null ? theme.getBackgroundColor() : "#FFFFFF";
        return settings;
    }

    /** The store's integrations, active unless their "active" setting says false, with their settings as key/value items. */
    public static StoreConfig mapStoreData(StoreDataDto dto) {
        StoreConfig store = new StoreConfig();
        // Starts empty, so a store without integrations maps to an empty list, never null.
        store.integrations = new x0_2<>();
        if (dto.getIntegrations() != null) {
            for (Map.Entry<String, Map<String, String>> entry : dto.getIntegrations().entrySet()) {
                Integration integration = new Integration();
                integration.id = entry.getKey();
                // A null settings map, or any "active" value other than exactly "false" (missing,
                // "FALSE"), counts as active.
                integration.active = entry.getValue() == null || !"false".equals(entry.getValue().get("active"));
                integration.settings = new x0_2<>();
                if (entry.getValue() != null) {
                    // Every setting, "active" included, is copied as a key/value item.
                    for (Map.Entry<String, String> setting : entry.getValue().entrySet()) {
                        KeyValueItem item = new KeyValueItem();
                        item.key = setting.getKey();
                        item.value = setting.getValue();
                        integration.settings.add(item);
                    }
                }
                store.integrations.add(integration);
            }
        }
        return store;
    }

    /** A menu entry: its id (also menuId, which children's parentId names), what it opens (targetId), parent, title, type, color, link and icon URL. */
    public static MenuItem mapMenu(MenuDtoV2 dto) {
        MenuItem item = new MenuItem();
        item.id = dto.getId();
        item.menuId = dto.getId();
        item.targetId = dto.getTargetId();
        item.parentId = dto.getParentId();
        item.title = dto.getTitle();
        // A null type stays null; the icon below is guarded the same way.
        item.type = dto.y() == null ? null : dto.y().getValue();
        item.color = dto.getColor();
        item.link = dto.getLink();
        item.icon = dto.getIcon() == null ? null : dto.getIcon().e();
        return item;
    }
}
