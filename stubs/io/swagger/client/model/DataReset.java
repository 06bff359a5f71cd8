package io.swagger.client.model;

import java.util.List;

/** Stand-in for the generated swagger model: app versions whose local data is cleared. */
public class DataReset {
    private List<String> versions;

    public List<String> a() { return versions; }
}
