package t7;

import io.realm.c1_2;

/**
 * The signed-in customer as the chat, order and account screens read it: e-mail and access token.
 */
public class User extends c1_2 {
    public String email;
    public String accessToken;

    public String getEmail() {
        return email;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * The token is the one field with a setter. The e-mail is only ever read.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
