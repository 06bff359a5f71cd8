package io.swagger.client.model;

/** Stand-in for the generated swagger model: the LoyaltyLion session (token, secret). */
public class LoyaltyLionCredentialDTO {
    private String token;
    private String secret;

    public String a() { return token; }
    public String b() { return secret; }
}
