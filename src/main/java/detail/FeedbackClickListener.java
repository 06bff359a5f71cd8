package detail;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.chat.ChatScreen;
import com.belrito.base.view.ShopneyFavoriteView;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;

import io.realm.Realm;
import model.ResultProduct;

/**
 * A button of the product screen. Kind 0 (feedback icon) opens the chat with the store about the
 * product; kind 1 (favorite heart) marks or unmarks the product as a favorite in the cache.
 */
public class FeedbackClickListener implements View.OnClickListener {
    public final Theme3ProductDetailActivity activity;
    public final int kind;

    public FeedbackClickListener(Theme3ProductDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The product must be loaded before either button is used.
        ResultProduct product = activity.getProduct();
        if (kind == 0) {
            activity.startActivity(new Intent(activity, ChatScreen.class).putExtra("productId", product.getId()));
            return;
        }
        ShopneyFavoriteView favoriteView = activity.getFavoriteView();
        Realm realm = Realm.b0();
        if (realm.M()) {
            realm.o();
        }
        // The flag is flipped and saved inside a transaction, then the heart shows the saved
        // value.
        realm.beginTransaction();
        product.favorite = !product.isFavorite();
        realm.a0(product);
        realm.o();
        favoriteView.setFavorite(product.favorite);
        // The animation plays only when marking, not when unmarking.
        if (product.favorite) {
            favoriteView.playAnimation();
        }
    }
}
