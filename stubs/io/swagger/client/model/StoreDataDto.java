package io.swagger.client.model;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the generated swagger model: the store data of the initial data: the currencies and
 * languages the app offers and the integrations switched on, each with its settings.
 */
public class StoreDataDto {
    private List<String> currencies;
    private List<String> languages;
    private Map<String, Map<String, String>> integrations;

    public List<String> getCurrencies() { return currencies; }
    public List<String> getLanguages() { return languages; }
    public Map<String, Map<String, String>> getIntegrations() { return integrations; }
}
