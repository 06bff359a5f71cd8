package io.swagger.client.model;

/** Stand-in for the generated swagger model: the LoyaltyLion session request (customer e-mail and id). */
public class LoyaltyLionInitRequestDTO {
    private String email;
    private String customerId;

    public void a(String email) { this.email = email; }
    public void b(String customerId) { this.customerId = customerId; }
}
