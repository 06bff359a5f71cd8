package io.swagger.client.model;

import java.util.List;

/** Stand-in for the generated swagger model: versions that must update, with the store link. */
public class ForceUpdate {
    private String storeUrl;
    private String updateType;
    private List<String> versions;

    public String a() { return storeUrl; }
    public String b() { return updateType; }
    public List<String> c() { return versions; }
}
