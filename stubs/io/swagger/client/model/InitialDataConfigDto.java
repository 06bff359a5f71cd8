package io.swagger.client.model;

import java.util.List;

/** Stand-in for the generated swagger model: the initial data (GET /api/config/initial-data). */
public class InitialDataConfigDto {
    /**
     * This stub has only getters, while the generated swagger model also has a setter for each
     * property.
     */
    private ApplicationConfigInitialDataDto appConfig;
    private List<CategoryDto> categories;
    private StoreDataDto storeData;
    private List<MenuDtoV2> menus;
    private SocialMediaDto socialMedia;
    private ShopConfigDTO shopConfig;
    private ThemeConfigDTO themeConfig;

    public ApplicationConfigInitialDataDto a() { return appConfig; }
    public List<CategoryDto> b() { return categories; }
    public StoreDataDto c() { return storeData; }
    public List<MenuDtoV2> d() { return menus; }
    public SocialMediaDto e() { return socialMedia; }
    public ShopConfigDTO f() { return shopConfig; }
    public ThemeConfigDTO g() { return themeConfig; }
}
