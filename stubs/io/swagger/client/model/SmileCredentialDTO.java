package io.swagger.client.model;

/** Stand-in for the generated swagger model: the Smile loyalty session token. */
public class SmileCredentialDTO {
    private String token;

    public String a() { return token; }
}
