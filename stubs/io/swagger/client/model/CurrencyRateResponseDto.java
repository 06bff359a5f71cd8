package io.swagger.client.model;

/** Stand-in for the generated swagger model: the currency rate answer. */
public class CurrencyRateResponseDto {
    private Double rate;

    public Double a() { return rate; }
}
