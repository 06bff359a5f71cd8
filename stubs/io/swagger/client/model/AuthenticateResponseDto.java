package io.swagger.client.model;

/** Stand-in for the generated swagger model: the authentication answer (multi-store flag, token). */
public class AuthenticateResponseDto {
    private Boolean multiStore;
    private String token;

    public Boolean a() { return multiStore; }
    public String b() { return token; }
}
