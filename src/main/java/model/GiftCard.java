package model;

import io.realm.c1_2;

/**
 * A gift card applied to the checkout, stored by id.
 */
public class GiftCard extends c1_2 {
    public String id;
    public String code;
    /**
     * The balance is kept as text and is not parsed here.
     */
    public String balance;
    public String lastCharacters;
}
