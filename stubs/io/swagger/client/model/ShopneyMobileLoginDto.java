package io.swagger.client.model;

/** Stand-in for the generated swagger model: a customer login through the backend (POST /login/mobile). */
public class ShopneyMobileLoginDto {
    private String email;
    private String password;

    public void setEmail(String email) { this.email = email; }
    public void setPassword(String password) { this.password = password; }
}
