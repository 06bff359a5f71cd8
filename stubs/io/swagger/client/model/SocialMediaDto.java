package io.swagger.client.model;

/** Stand-in for the generated swagger model: the primary (a) and secondary (b) social accounts. */
public class SocialMediaDto {
    private SocialAccountDto primary;
    private SocialAccountDto secondary;

    public SocialAccountDto a() { return primary; }
    public SocialAccountDto b() { return secondary; }
}
