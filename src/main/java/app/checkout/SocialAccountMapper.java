package app.checkout;

import io.swagger.client.model.SocialAccountDto;
import models.SocialSettings;

/** Maps a social account of the backend's config to the cached account; index 1 is the primary, 2 the secondary. */
public final class SocialAccountMapper {
    private SocialAccountMapper() {
    }

    public static SocialSettings.Account toAccount(SocialAccountDto dto, int index) {
        SocialSettings.Account account = new SocialSettings.Account();
        // The id is the index as text, so the primary is "1" and the secondary is "2".
        account.id = String.valueOf(index);
        account.index = index;
        account.type = dto.b();
        account.title = dto.c();
        account.url = dto.a();
        return account;
    }
}
