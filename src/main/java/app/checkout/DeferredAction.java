/*
 * Wraps one of seven actions in a Runnable so that it can be posted and run later. Each
 * constructor fixes kind and stores its two arguments in the untyped fields p0 and p1. run()
 * switches on kind and casts the fields back, so the casts only hold for the argument types of the
 * constructor that set that kind. Kinds 1 to 3 cache a product, a page or a list and then report
 * it to a callback with true. Kind 0 shows an info dialog for a deep link, and kind 4 applies a
 * chosen collection to a category screen. Kinds 5 and 6 forward to fn.d and fs.a.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.uxcam.internals.fn;
import com.uxcam.internals.fs;
import com.uxcam.internals.ft;

import java.util.ArrayList;

import app.category.CategoryLoader;
import app.model.DeepLink;
import app.model.ListItem;
import app.model.Page;
import app.model.ProductCollection;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.StringIds;
import app.shopify.api.ResultCallback;

public final class DeferredAction implements Runnable {

    // Selects which action run() performs on p0 and p1.
    public final int kind;
    /**
     * Declared as Object. What they really hold depends on kind, and run() restores their types by
     * casting.
     */
    public final Object p0, p1;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.p0;
                DeepLink deepLink = (DeepLink) this.p1;
                // The title is the info string resource in upper case, and the body is the deep
                // link's message.
                BelritoAlertDialogBuilder builder = new BelritoAlertDialogBuilder(context,
                        context.getString(StringIds.alert_title_info).toUpperCase(),
                        deepLink.getMessage(), null, null,
                        DrawableIds.alert_info, -1);
                // The dialog is shown first. Its action button is then relabelled OK, coloured,
                // given a listener built from the builder, and made visible.
                builder.show();
                builder.getActionButton().setText(context.getString(StringIds.button_title_ok).toUpperCase());
                builder.getActionButton().setBackgroundColor(context.getResources().getColor(ColorIds.alert_info));
                builder.getActionButton().setOnClickListener(new com.google.android.exoplayer2.ui.r_2(builder));
                builder.getActionButton().setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                ListItem listItem = (ListItem) this.p0;
                ResultCallback rcb = (ResultCallback) this.p1;
                // The product is cached first, and the callback then receives the same object.
                CacheHelper.cacheProduct(listItem);
                rcb.onResult(true, listItem);
                break;
            }
            case 2: {
                Page page = (Page) this.p0;
                ResultCallback rcb = (ResultCallback) this.p1;
                CacheHelper.cachePage(page);
                rcb.onResult(true, page);
                break;
            }
            case 3: {
                ArrayList arrayList = (ArrayList) this.p0;
                ResultCallback rcb = (ResultCallback) this.p1;
                CacheHelper.cacheItemArray(arrayList);
                rcb.onResult(true, arrayList);
                break;
            }
            case 4: {
                CategoryLoader holder = (CategoryLoader) this.p0;
                ProductCollection collection = (ProductCollection) this.p1;
                // The collection is stored on the fragment before any reload starts.
                holder.fragment.selectedCollection = collection;
                // Paginated fragments restart at page 1 and load pageQuery; other fragments call
                // reload. The header is refreshed in both cases.
                if (holder.fragment.isPaginated()) {
                    holder.fragment.page = 1;
                    holder.fragment.loadPage(holder.fragment.pageQuery, true);
                } else {
                    holder.fragment.reload();
                }
                holder.fragment.refreshHeader();
                break;
            }
            case 5:
                fn.d((fn) this.p0, (String) this.p1);
                break;
            // Only kind 6, set by the (fs, ft) constructor, reaches this branch.
            default:
                fs.a((fs) this.p0, (ft) this.p1);
                break;
        }
    }

    public DeferredAction(Context context, DeepLink deepLink) {
        this.kind = 0;
        this.p0 = context;
        this.p1 = deepLink;
    }

    public DeferredAction(fn owner, String text) {
        this.kind = 5;
        this.p0 = owner;
        this.p1 = text;
    }

    public DeferredAction(fs source, ft item) {
        this.kind = 6;
        this.p0 = source;
        this.p1 = item;
    }

    public DeferredAction(CategoryLoader loader, ProductCollection collection) {
        this.kind = 4;
        this.p0 = loader;
        this.p1 = collection;
    }

    public DeferredAction(ArrayList arrayList, ResultCallback cb) {
        this.kind = 3;
        this.p0 = arrayList;
        this.p1 = cb;
    }

    public DeferredAction(Page page, ResultCallback cb) {
        this.kind = 2;
        this.p0 = page;
        this.p1 = cb;
    }

    public DeferredAction(ListItem listItem, ResultCallback cb) {
        this.kind = 1;
        this.p0 = listItem;
        this.p1 = cb;
    }
}
