/*
 * Creates and shows the app's alert dialogs on top of BelritoAlertDialogBuilder, with one method
 * per kind of dialog and several alias methods that forward to them. Each builder-based method
 * works in the same order: build with icon, title and message, call show(), apply the shop font
 * through applyDialogStyle, then set each button's text, colors, click listener and visibility.
 * Button colors and the font come from shop settings read through CacheHelper at call time, so
 * each dialog reflects whatever is cached when it opens. The builder field is shared by these
 * methods and replaced on every call. showRatingDialog and showInstantCartDialog build their own
 * dialogs without it.
 */
package app.checkout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.model.FontStyle;
import com.belrito.base.util.CommonUtils;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.RatingDialog;

import java.util.Objects;

import app.base.R;
import app.base.TextStyler;
import app.callbacks.ButtonTextHelper;
import app.callbacks.ImageBinder;
import app.image.ImageRequest;
import app.image.ImageRequestManager;
import app.model.ShopSettings;

/**
 * Builds the app's themed alert dialogs. Each {@code show*} method builds a
 * dialog with the right icon/title/message, applies the app font and the
 * button colors, then attaches click listeners.
 */
public class AlertDialogHelper {

    /**
     * Used for building dialogs, reading dimensions, tinting drawables and starting the basket
     * activity. showNoInternetDialog, showWarningDialog and showConfirmDialog return without
     * showing anything when it is null. The other methods do not check it.
     */
    public Context context;

    /**
     * Holds the builder of the most recently shown builder-based dialog. Every such show method
     * overwrites it, so after a new dialog opens it no longer refers to the earlier one.
     */
    public BelritoAlertDialogBuilder builder;

    public AlertDialogHelper(Context context) {
        this.context = context;
    }

    // --------------------------------------------------------------------
    // Static style helpers
    // --------------------------------------------------------------------

    /**
     * Applies the shop font to a dialog's title, message and buttons when the
     * shop settings provide one. Failures are logged and ignored.
     */
    public static void applyDialogStyle(BelritoAlertDialogBuilder builder, Context context) {
        // All three lookups must return non-null, including the font name; otherwise no font is
        // applied and the views keep their default typeface. The shop settings are fetched again
        // for each check.
        if (CacheHelper.getStore(io.realm.n0_2.b0()) != null &&
                CacheHelper.getShopSettings(io.realm.n0_2.b0()) != null &&
                CacheHelper.getShopSettings(io.realm.n0_2.b0()).getFontName() != null) {
            // Fonts are set in this order: title, message, positive, negative. If one call throws,
            // the views after it are skipped and keep the default font.
            try {
                builder.titleView.setFont(context, CommonUtils.getFont(context, FontStyle.MEDIUM.toString()));
                builder.messageView.setFont(context, CommonUtils.getFont(context, FontStyle.LIGHT.toString()));
                builder.getPositiveButton().setFont(context, CommonUtils.getFont(context, FontStyle.MEDIUM.toString()));
                builder.getNegativeButton().setFont(context, CommonUtils.getFont(context, FontStyle.MEDIUM.toString()));
                // When the builder's negativeButton field is unset, the view is looked up in
                // builder.dialog by id, so this path relies on the dialog being available at
                // styling time.
                if (builder.negativeButton == null) {
                    if (builder.dialog != null) {
                        builder.negativeButton = builder.dialog.findViewById(R.id.negButton);
                    }
                }
                builder.negativeButton.setFont(context, CommonUtils.getFont(context, FontStyle.MEDIUM.toString()));
            } catch (Exception ex) {
                Log.i("sad", "");
            }
        }
    }

    /**
     * Styles a button with the secondary button colors from the shop
     * settings, falling back to red.
     */
    public static void styleRedButton(Context context, TextView textView) {
        ShopSettings shopSettings = CacheHelper.getShopSettings(io.realm.n0_2.b0());
        // With no cached settings both colors use the fallbacks. Color.parseColor expects a form
        // such as #RRGGBB, and a string it cannot parse throws IllegalArgumentException out of
        // this method because nothing here catches it.
        String bgColor = shopSettings != null ? shopSettings.getSecondaryButtonColor() : "#F74962";
        textView.setTextColor(Color.parseColor(shopSettings != null ? shopSettings.getSecondaryButtonTextColor() : "#FFFFFF"));
        // The rounded background resource is tinted with the chosen color and set as the view
        // background, so the shape comes from the drawable and only the color comes from the
        // settings.
        Drawable drawable = context.getResources().getDrawable(R.drawable.rounded_bg);
        CommonUtils.tintDrawable(drawable, Color.parseColor(bgColor));
        textView.setBackgroundDrawable(drawable);
    }

    /**
     * Styles a button with the primary button colors from the shop settings,
     * falling back to green.
     */
    public static void styleGreenButton(Context context, TextView textView) {
        ShopSettings shopSettings = CacheHelper.getShopSettings(io.realm.n0_2.b0());
        // These are the same steps as styleRedButton but with the primary color pair. It is used
        // for every accept button in this class except the out-of-stock one.
        String bgColor = shopSettings != null ? shopSettings.getPrimaryButtonColor() : "#29D093";
        textView.setTextColor(Color.parseColor(shopSettings != null ? shopSettings.getPrimaryButtonTextColor() : "#FFFFFF"));
        Drawable drawable = context.getResources().getDrawable(R.drawable.rounded_bg);
        CommonUtils.tintDrawable(drawable, Color.parseColor(bgColor));
        textView.setBackgroundDrawable(drawable);
    }

    // --------------------------------------------------------------------
    // Rating dialog
    // --------------------------------------------------------------------

    public void showRatingDialog() {
        // The threshold and both colors are set on RatingDialog.Builder before the dialog is
        // constructed from it. This method neither reads nor changes the builder field.
        RatingDialog.Builder builder = new RatingDialog.Builder(context);
        builder.threshold = 3;
        builder.positiveColor = CommonUtils.getThemeColor();
        builder.negativeColor = CommonUtils.getThemeColor();
        builder.callback = new RatingDialog.Builder.Callback() {
        };
        RatingDialog ratingDialog = new RatingDialog(context, builder);
        ratingDialog.show();
    }

    // --------------------------------------------------------------------
    // Informational dialogs
    // --------------------------------------------------------------------

    public void showDiscountDialog() {
        // Every builder call in this class passes the same two nulls and trailing -1; button
        // labels are set after show() instead.
        builder = new BelritoAlertDialogBuilder(
                context,
                BelritoApplication.instance.getResources().getString(R.string.chat_application_alert_title_discount),
                BelritoApplication.instance.getResources().getString(R.string.chat_application_alert_message_discount),
                null,
                null,
                R.drawable.discount_icon,
                -1);
        // show() comes before applyDialogStyle so that the style's fallback can find the negative
        // button through builder.dialog.
        builder.show();
        applyDialogStyle(builder, context);
        builder.getPositiveButton()
                .setText(BelritoApplication.instance.getResources().getString(R.string.cart_button_title_go_shopping));
        styleGreenButton(context, builder.getPositiveButton());
        // Only the positive button is shown. Its listener gets this helper and mode 1, and no
        // caller action is involved.
        builder.getPositiveButton().setOnClickListener(new ButtonClickListener(this, 1));
        builder.getPositiveButton().setVisibility(View.VISIBLE);
    }

    // The same dialogs under the other names callers use for them.
    public void showAlert(String alert, String confirmationTitle, @Nullable Runnable onAccept, boolean isCancelVisible) {
        showWarningDialog(alert, confirmationTitle, onAccept, isCancelVisible);
    }

    public void showMessage(String alert, String confirmationTitle, @Nullable Runnable onAccept, boolean isCancelVisible) {
        showWarningDialog(alert, confirmationTitle, onAccept, isCancelVisible);
    }

    /**
     * iconId is a drawable resource id that goes straight to the builder as the dialog icon. The
     * other arguments pass through in the same order.
     */
    public void showWarning(int iconId, String title, String alert, String confirmationTitle, @Nullable Runnable onAccept, boolean isCancelVisible) {
        showAlert(iconId, title, alert, confirmationTitle, onAccept, isCancelVisible);
    }

    public void showIconDialog(int iconId, String title, String alert, String confirmationTitle, @Nullable Runnable onAccept, boolean isCancelVisible) {
        showAlert(iconId, title, alert, confirmationTitle, onAccept, isCancelVisible);
    }

    /**
     * This alias routes to the error-icon dialog rather than to showAlert.
     */
    public void show(String title, String alert, String confirmationTitle, @Nullable Runnable onAccept, boolean isCancelVisible) {
        showErrorDialog(title, alert, confirmationTitle, onAccept, isCancelVisible);
    }

    /** The confirm dialog with the warning title and OK / cancel buttons. */
    public void showConfirmation(@Nullable Runnable onConfirm, boolean isCancelVisible, @Nullable Runnable onCancel) {
        // showConfirmDialog puts its first argument in the message slot under a fixed warning
        // header, so here the warning string appears as both header and message.
        showConfirmDialog(BelritoApplication.instance.getResources().getString(R.string.alert_title_warning),
                BelritoApplication.instance.getResources().getString(R.string.button_title_ok), onConfirm, isCancelVisible,
                BelritoApplication.instance.getResources().getString(R.string.button_title_cancel), onCancel);
    }

    /**
     * Shows a generic alert dialog with an optional custom accept action.
     */
    public void showAlert(
            int iconId,
            String title,
            String alert,
            String confirmationTitle,
            @Nullable Runnable onAccept,
            boolean isCancelVisible) {
        // title must be non-null because it is uppercased here. alert is shown exactly as given.
        builder = new BelritoAlertDialogBuilder(context, title.toUpperCase(), alert, null, null, iconId, -1);
        builder.show();
        applyDialogStyle(builder, context);
        // A null confirmationTitle falls back to the OK string. Either way the label ends up
        // uppercased, so "Retry" becomes "RETRY".
        String buttonTitle = confirmationTitle == null
                ? BelritoApplication.instance.getResources().getString(R.string.button_title_ok).toUpperCase()
                : confirmationTitle;
        builder.getPositiveButton().setText(buttonTitle.toUpperCase());
        styleGreenButton(context, builder.getPositiveButton());
        // onAccept may be null. It goes to the listener together with this helper and mode 9.
        builder.getPositiveButton().setOnClickListener(new RunnableClickListener(this, onAccept, 9));
        builder.getPositiveButton().setVisibility(View.VISIBLE);
        // The cancel row is set up only on request. The button container is stretched to full
        // width with 8dp side margins, converted to pixels for the device density, and then the
        // negative button is shown with an uppercased cancel label and the secondary colors.
        if (isCancelVisible) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(CommonUtils.dpToPx(context, 8), 0, CommonUtils.dpToPx(context, 8), 0);
            builder.buttonContainer.setLayoutParams(lp);
            builder.getNegativeButton().setVisibility(View.VISIBLE);
            ButtonTextHelper.setUpperCaseText(
                    BelritoApplication.instance.getResources(),
                    R.string.button_title_cancel,
                    builder.getNegativeButton());
            styleRedButton(context, builder.getNegativeButton());
            // Cancel takes no caller action; its listener gets only this helper and a mode number.
            builder.getNegativeButton().setOnClickListener(new OptionClickListener(this, 3));
        }
    }

    /**
     * Same as {@link #showAlert} but with the error icon.
     */
    public void showErrorDialog(
            String title,
            String alert,
            String confirmationTitle,
            @Nullable Runnable onAccept,
            boolean isCancelVisible) {
        // This mirrors showAlert except for the fixed error icon, the listener modes, and the
        // cancel listener, which is a ButtonClickListener here instead of an OptionClickListener.
        builder = new BelritoAlertDialogBuilder(context, title.toUpperCase(), alert, null, null, R.drawable.dialog_error_icon, -1);
        builder.show();
        applyDialogStyle(builder, context);
        String buttonTitle = confirmationTitle == null
                ? BelritoApplication.instance.getResources().getString(R.string.button_title_ok).toUpperCase()
                : confirmationTitle;
        builder.getPositiveButton().setText(buttonTitle.toUpperCase());
        styleGreenButton(context, builder.getPositiveButton());
        builder.getPositiveButton().setOnClickListener(new RunnableClickListener(this, onAccept, 8));
        builder.getPositiveButton().setVisibility(View.VISIBLE);
        if (isCancelVisible) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(CommonUtils.dpToPx(context, 8), 0, CommonUtils.dpToPx(context, 8), 0);
            builder.buttonContainer.setLayoutParams(lp);
            builder.getNegativeButton().setVisibility(View.VISIBLE);
            ButtonTextHelper.setUpperCaseText(
                    BelritoApplication.instance.getResources(),
                    R.string.button_title_cancel,
                    builder.getNegativeButton());
            styleRedButton(context, builder.getNegativeButton());
            builder.getNegativeButton().setOnClickListener(new ButtonClickListener(this, 3));
        }
    }

    // --------------------------------------------------------------------
    // Custom-layout dialogs
    // --------------------------------------------------------------------

    /**
     * Shows the "instant add to cart" dialog with two buttons
     * (Go to cart / Continue shopping).
     */
    public void showInstantCartDialog() {
        // Without cached shop settings the dialog is skipped, as when it is turned off.
        ShopSettings shopSettings = CacheHelper.getShopSettings(io.realm.n0_2.b0());
        if (shopSettings == null || !shopSettings.isInstantCartEnabled()) {
            return;
        }
        // The same style resource serves both as the dialog theme and as the window animation
        // style.
        int dialogTheme = R.style.DialogTheme;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(context, dialogTheme));

        dialogBuilder.setView(R.layout.layout_instant_cart);
        final AlertDialog dialog = dialogBuilder.create();

        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = dialogTheme;
        }
        // Because the dialog is not cancelable, a back press or an outside touch leaves it open.
        // Only the two buttons close it.
        dialog.setCancelable(false);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Views are looked up after show() because AlertDialog installs the setView layout when it
        // is first created, which show() triggers. Before that, findViewById returns null.
        dialog.show();

        ImageView dialogGift = dialog.findViewById(R.id.giftDialogIv);
        BelritoTextView goToCartBtn = dialog.findViewById(R.id.goToCartBtn);
        BelritoTextView contentTv = dialog.findViewById(R.id.contentTv);
        BelritoTextView titleTv = dialog.findViewById(R.id.titleTv);
        BelritoTextView continueBtn = dialog.findViewById(R.id.continueBtn);
        // The buttons and body text get the default font and the title gets the medium one.
        TextStyler.applyFont(FontStyle.DEFAULT, context, goToCartBtn, context);
        TextStyler.applyFont(FontStyle.DEFAULT, context, continueBtn, context);
        TextStyler.applyFont(FontStyle.DEFAULT, context, contentTv, context);
        TextStyler.applyFont(FontStyle.MEDIUM, context, titleTv, context);
        dialog.findViewById(R.id.alpha).setVisibility(View.GONE);

        ImageRequest imageRequest = ImageRequestManager.with(context);
        ImageBinder.bindImage(R.drawable.instant_cart_icon, imageRequest, dialogGift);

        // Go to cart uses the primary colors and Continue uses the secondary ones.
        styleGreenButton(context, goToCartBtn);
        styleRedButton(context, continueBtn);

        goToCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the cast and navigation, so it closes even if the
                // basket does not open.
                dialog.dismiss();
                // This cast fails when the context is not a BelritoBaseActivity, so the basket
                // opens only from such activities.
                Objects.requireNonNull((BelritoBaseActivity) context);
                // The basket activity class is resolved by name at click time and started with an
                // explicit intent.
                Class basketActivityClass = CommonUtils.findActivityClass("basket", false);
                Intent intent = new Intent(context, basketActivityClass);
                context.startActivity(intent);
            }
        });
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue only closes the dialog and starts nothing.
                dialog.dismiss();
            }
        });
    }

    // --------------------------------------------------------------------
    // Connectivity / status dialogs
    // --------------------------------------------------------------------

    /**
     * Shows the offline dialog. If {@code isCancelVisible} is false, the
     * cancel button is hidden.
     */
    public void showNoInternetDialog(
            @Nullable final Runnable tryAgain,
            boolean isCancelVisible,
            @Nullable final Runnable cancel) {
        if (context == null) {
            return;
        }
        builder = new BelritoAlertDialogBuilder(
                context,
                BelritoApplication.instance.getResources().getString(R.string.connection_error).toUpperCase(),
                BelritoApplication.instance.getResources().getString(R.string.application_alert_message_no_internet_content),
                null,
                null,
                R.drawable.no_internet_icon,
                -1);
        builder.show();
        applyDialogStyle(builder, context);
        // If the builder has no positive button, the method stops here. The dialog is already on
        // screen with its title, message and icon, but its buttons are not configured.
        if (builder.getPositiveButton() == null) {
            return;
        }
        ButtonTextHelper.setUpperCaseText(
                BelritoApplication.instance.getResources(),
                R.string.application_alert_button_title_try_again,
                builder.getPositiveButton());
        styleGreenButton(context, builder.getPositiveButton());
        builder.getPositiveButton().setOnClickListener(new RunnableClickListener(this, tryAgain, 2));
        builder.getPositiveButton().setVisibility(View.VISIBLE);
        // Unlike the dialogs with an optional cancel, this one always applies the container layout
        // and the cancel styling and label. isCancelVisible decides only visibility and whether a
        // listener is attached.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(CommonUtils.dpToPx(context, 8), 0, CommonUtils.dpToPx(context, 8), 0);
        builder.buttonContainer.setLayoutParams(lp);
        styleRedButton(context, builder.getNegativeButton());
        ButtonTextHelper.setUpperCaseText(
                BelritoApplication.instance.getResources(),
                R.string.button_title_cancel,
                builder.getNegativeButton());
        // A hidden cancel button gets no listener, so cancel is not attached in that case.
        if (!isCancelVisible) {
            builder.getNegativeButton().setVisibility(View.GONE);
        } else {
            // cancel may be null and is handed to the listener with mode 3.
            builder.getNegativeButton().setOnClickListener(new RunnableClickListener(this, cancel, 3));
            builder.getNegativeButton().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog has a single OK button whose listener receives onAccept.
     */
    public void showOrderSuccessDialog(Runnable onAccept) {
        builder = new BelritoAlertDialogBuilder(
                context,
                // "Thank you" title
                BelritoApplication.instance.getResources().getString(R.string.application_alert_message_thank_you)
                        .toUpperCase(),
                BelritoApplication.instance.getResources().getString(R.string.checkout_alert_message_order_succes),
                null,
                null,
                R.drawable.order_success_icon,
                -1);
        builder.show();
        applyDialogStyle(builder, context);
        ButtonTextHelper.setUpperCaseText(
                BelritoApplication.instance.getResources(),
                R.string.button_title_ok,
                builder.getPositiveButton());
        styleGreenButton(context, builder.getPositiveButton());
        builder.getPositiveButton().setOnClickListener(new RunnableClickListener(this, onAccept, 11));
        builder.getPositiveButton().setVisibility(View.VISIBLE);
        // setCheckout(null) runs as soon as the dialog is set up, not when OK is tapped, so it
        // happens even if the button is never pressed.
        CommonUtils.setCheckout(null);
    }

    public void showOutOfStockDialog(Runnable onAccept) {
        builder = new BelritoAlertDialogBuilder(
                context,
                BelritoApplication.instance.getResources().getString(R.string.basket_out_of_stock_title).toUpperCase(),
                BelritoApplication.instance.getResources().getString(R.string.basket_out_of_stock_content),
                null,
                null,
                R.drawable.stockalert,
                -1);
        builder.show();
        applyDialogStyle(builder, context);
        // setAllCaps shows the label uppercased while leaving the stored text unchanged, unlike
        // the toUpperCase calls in the other methods.
        builder.getPositiveButton().setAllCaps(true);
        String buttonTitle = BelritoApplication.instance.getResources().getString(R.string.basket_out_of_stock_button);
        builder.getPositiveButton().setText(buttonTitle);
        // This is the only accept button in this class that uses the secondary colors.
        styleRedButton(context, builder.getPositiveButton());
        builder.getPositiveButton().setVisibility(View.VISIBLE);
        builder.getPositiveButton().setOnClickListener(new RunnableClickListener(this, onAccept, 5));
    }

    // --------------------------------------------------------------------
    // Confirmation dialogs (Yes / No)
    // --------------------------------------------------------------------

    public void showQuestionDialog(
            String question,
            String alert,
            @Nullable Runnable onAccept,
            String positiveButtonTitle,
            String negativeButtonTitle) {
        // question, positiveButtonTitle and negativeButtonTitle must be non-null because each is
        // uppercased. The negative button is always shown.
        builder = new BelritoAlertDialogBuilder(context, question.toUpperCase(), alert, null, null, R.drawable.question_icon, -1);
        builder.show();
        applyDialogStyle(builder, context);
        builder.getPositiveButton().setText(positiveButtonTitle.toUpperCase());
        styleGreenButton(context, builder.getPositiveButton());
        builder.getPositiveButton().setOnClickListener(new RunnableClickListener(this, onAccept, 1));
        builder.getPositiveButton().setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(CommonUtils.dpToPx(context, 8), 0, CommonUtils.dpToPx(context, 8), 0);
        builder.buttonContainer.setLayoutParams(lp);
        builder.getNegativeButton().setVisibility(View.VISIBLE);
        builder.getNegativeButton().setText(negativeButtonTitle.toUpperCase());
        styleRedButton(context, builder.getNegativeButton());
        // The negative button runs no caller action; onAccept is the only action tied to this
        // dialog.
        builder.getNegativeButton().setOnClickListener(new OptionClickListener(this, 1));
    }

    public void showWarningDialog(
            String alert,
            String confirmationTitle,
            @Nullable Runnable onAccept,
            boolean isCancelVisible) {
        if (context == null) {
            return;
        }
        builder = new BelritoAlertDialogBuilder(
                context,
                BelritoApplication.instance.getResources().getString(R.string.alert_title_warning).toUpperCase(),
                alert,
                null,
                null,
                R.drawable.warning_icon,
                -1);
        builder.show();
        applyDialogStyle(builder, context);
        String buttonTitle = confirmationTitle == null
                ? BelritoApplication.instance.getResources().getString(R.string.button_title_ok).toUpperCase()
                : confirmationTitle;
        // Both buttons are null-checked in this method, so a builder without buttons still shows
        // the warning text without throwing.
        if (builder.getPositiveButton() != null) {
            builder.getPositiveButton().setText(buttonTitle.toUpperCase());
            styleGreenButton(context, builder.getPositiveButton());
            builder.getPositiveButton().setOnClickListener(new RunnableClickListener(this, onAccept, 0));
            builder.getPositiveButton().setVisibility(View.VISIBLE);
        }
        if (isCancelVisible && builder.getNegativeButton() != null) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(CommonUtils.dpToPx(context, 8), 0, CommonUtils.dpToPx(context, 8), 0);
            builder.buttonContainer.setLayoutParams(lp);
            builder.getNegativeButton().setVisibility(View.VISIBLE);
            ButtonTextHelper.setUpperCaseText(
                    BelritoApplication.instance.getResources(),
                    R.string.button_title_cancel,
                    builder.getNegativeButton());
            styleRedButton(context, builder.getNegativeButton());
            // Cancel only goes through DismissClickListener, and no caller action is attached.
            builder.getNegativeButton().setOnClickListener(new DismissClickListener(this));
        }
    }

    public void showConfirmDialog(
            String title,
            String confirmationTitle,
            @Nullable Runnable onConfirm,
            boolean isCancelVisible,
            String cancelTitle,
            @Nullable Runnable onCancel) {
        if (context == null) {
            return;
        }
        // The header is always the warning string, and the title parameter becomes the message.
        builder = new BelritoAlertDialogBuilder(
                context,
                BelritoApplication.instance.getResources().getString(R.string.alert_title_warning).toUpperCase(),
                title,
                null,
                null,
                R.drawable.warning_icon,
                -1);
        builder.show();
        applyDialogStyle(builder, context);
        String buttonTitle = confirmationTitle == null
                ? BelritoApplication.instance.getResources().getString(R.string.button_title_ok).toUpperCase()
                : confirmationTitle;
        builder.getPositiveButton().setText(buttonTitle.toUpperCase());
        styleGreenButton(context, builder.getPositiveButton());
        builder.getPositiveButton().setOnClickListener(new RunnableClickListener(this, onConfirm, 6));
        builder.getPositiveButton().setVisibility(View.VISIBLE);
        // cancelTitle is read only inside this branch. It may be null when isCancelVisible is
        // false but must be non-null otherwise.
        if (isCancelVisible) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(CommonUtils.dpToPx(context, 8), 0, CommonUtils.dpToPx(context, 8), 0);
            builder.buttonContainer.setLayoutParams(lp);
            builder.getNegativeButton().setVisibility(View.VISIBLE);
            builder.getNegativeButton().setText(cancelTitle.toUpperCase());
            styleRedButton(context, builder.getNegativeButton());
            // onCancel may be null and goes to the listener with mode 7. It is not attached at all
            // when the cancel button is hidden.
            builder.getNegativeButton().setOnClickListener(new RunnableClickListener(this, onCancel, 7));
        }
    }
}
