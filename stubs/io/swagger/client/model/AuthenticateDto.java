package io.swagger.client.model;

/** Stand-in for the generated swagger model: the store authentication request (POST /authenticate). */
public class AuthenticateDto {
    /** LIVE for a published app, PREVIEW for the preview app. */
    public enum EnvironmentEnum { LIVE, PREVIEW; public String getValue() { return name(); } }

    private String storeName;
    private EnvironmentEnum environment;
    private String platform;

    public String getStoreName() { return storeName; }
    public void setStoreName(String storeName) { this.storeName = storeName; }
    public EnvironmentEnum getEnvironment() { return environment; }
    public void setEnvironment(EnvironmentEnum environment) { this.environment = environment; }
    public String getPlatform() { return platform; }
    public void setPlatform(String platform) { this.platform = platform; }
}
