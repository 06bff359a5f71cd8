package io.swagger.client.model;

/** Stand-in for the generated swagger model: the Smile loyalty session request (customer id). */
public class SmileInitDTO {
    private String customerId;

    public void a(String customerId) { this.customerId = customerId; }
}
