/*
 * Pairs the result of a finished request with the screen, adapter, holder or loader waiting for
 * it, as a Runnable whose run() applies that result. Each public constructor fixes a numeric kind
 * from its parameter types, and run() switches on that kind and casts target and payload back to
 * those types. The branches then update lists and adapters, show warning or success dialogs, open
 * product screens, write results to storage, or start the next load step. An instance keeps only
 * its four read-only fields, so it carries one delivery and nothing else.
 */
package app.callbacks

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import graphsupport.AddressInput
import app.checkout.AlertDialogHelper
import app.checkout.CacheHelper
import app.checkout.CategoryLookupCallback
import app.checkout.ItemCallbackRunnable
import app.checkout.ItemListUpdateCallback
import app.checkout.MainThreadItemCallback
import app.checkout.RunnableClickListener
import app.checkout.SocialAccountMapper
import app.checkout.TranslationHelper
import app.checkout2.ShippingDispatchTask
import app.checkout2.ShippingUiCallback
import app.model.AppSettings
import app.model.ItemCollection
import app.model.NotificationItem
import app.model.PickupLocation
import app.model.Product
import app.model.SocialMediaConfig
import app.resources.AnimIds
import app.resources.DrawableIds
import app.resources.StringIds
import app.shopify.api.AppConfigLoader
import app.shopify.api.ResultDispatcherTask
import app.shopify.api.ConfigResponseCallback
import app.shopify.api.ErrorDispatcherTask
import app.shopify.api.LegacyResultCallback
import app.shopify.api.ShopifyRequests
import app.theme3.resources.ViewIds
import com.belrito.BelritoApplication
import com.belrito.base.activity.CommonBasketActivity
import com.belrito.base.activity.CommonChooseAdressActivity
import com.belrito.base.activity.CommonForgotPasswordActivity
import com.belrito.base.activity.CommonMultiStoreListActivity
import com.belrito.base.activity.CommonOrderNoteActivity
import com.belrito.base.activity.CustomizeProductDetailActivity
import com.belrito.base.adapter.LocalPickUpAdapter
import com.belrito.base.adapter.NotificationAdapter
import com.belrito.base.adapter.RecommendedProductsAdapter
import com.belrito.base.adapter.ReviewListAdapter
import com.belrito.base.fragment.CommonNotificationFragment
import com.belrito.base.fragment.CommonShippingFragment
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment
import com.belrito.base.fragment.search.SearchRecentAndPopularFragments
import com.belrito.base.model.TrackingEvent
import com.belrito.base.util.AnalyticsManager
import com.belrito.base.util.BelritoAlertDialogBuilder
import com.belrito.base.util.BelritoUtils
import com.belrito.theme3.activity.Theme3ProductDetailActivity
import com.belrito.theme3.adapter.Theme3ItemListAdapter
import io.realm.n0_2
import io.realm.x0_2
import io.swagger.client.ApiException
import io.swagger.client.model.InitialDataConfigDto
import io.swagger.client.model.MultiStoreDto
import io.swagger.client.model.ProductReview
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Delivers the result of an asynchronous request to the screen or helper selected by [kind].
 */
class ActionTask private constructor(
    val kind: Int,
    val target: Any?,
    val success: Boolean,
    val payload: Any?
) : Runnable {

    /**
     * Kind 0: the basket activity receives a string result. The String? payload is the only thing
     * that separates this overload from kind 1, so passing a bare null payload cannot choose
     * between them without a cast.
     */
    constructor(target: CommonBasketActivity, payload: String?, success: Boolean) : this(0, target, success, payload)

    /**
     * Kind 1: the basket activity receives a loaded list, which it handles itself together with
     * the flag.
     */
    constructor(target: CommonBasketActivity, payload: ArrayList<*>?, success: Boolean) : this(1, target, success, payload)

    /**
     * Kind 2 refreshes the address screen's pickup locations. Kind 3, on the next constructor,
     * targets the address adapter. Its success path logs an ADDRESS_DELETED event.
     */
    constructor(target: CommonChooseAdressActivity, success: Boolean, payload: Array<Any?>?) : this(2, target, success, payload)

    constructor(target: CommonChooseAdressActivity.AddressAdapter, success: Boolean, payload: Array<Any?>?) : this(3, target, success, payload)

    constructor(target: CommonForgotPasswordActivity, success: Boolean, payload: Array<Any?>?) : this(4, target, success, payload)

    /**
     * Kind 5 takes its arguments in a different order. It stores the result array as target and
     * the activity as payload, and run() reads them back in that swapped order, so here the two
     * fields do not mean what their names say.
     */
    constructor(success: Boolean, target: Array<Any?>?, payload: CommonMultiStoreListActivity) : this(5, target, success, payload)

    constructor(target: CommonOrderNoteActivity, success: Boolean, payload: Array<Any?>?) : this(6, target, success, payload)

    /**
     * Kind 7 counts the activity's pending requests down and reports through the lookup callback.
     */
    constructor(target: CustomizeProductDetailActivity, success: Boolean, payload: CategoryLookupCallback?) : this(7, target, success, payload)

    /**
     * Kinds 8, 14 and 21 each pair a list holder with a dialog. run() dismisses that dialog before
     * it may open the product detail screen.
     */
    constructor(target: RecommendedProductsAdapter.RecommendedProductHolder, payload: AlertDialog?, success: Boolean) : this(8, target, success, payload)

    /**
     * Kind 9: the review whose counters run() raises before the adapter redraws.
     */
    constructor(target: ReviewListAdapter, success: Boolean, payload: ProductReview?) : this(9, target, success, payload)

    /**
     * Kind 10: the notification fragment receives one page of results, held in the array.
     */
    constructor(success: Boolean, target: CommonNotificationFragment, payload: Array<Any?>?) : this(10, target, success, payload)

    constructor(target: CommonShippingFragment.ShippingCallback, success: Boolean, payload: Array<Any?>?) : this(11, target, success, payload)

    /**
     * Kind 12 applies the pickup selection rule of kind 2 to the shipping fragment's list instead
     * of the address screen.
     */
    constructor(target: ShippingUiCallback, success: Boolean, payload: Array<Any?>?) : this(12, target, success, payload)

    constructor(target: LoyaltyLionFragment, success: Boolean, payload: Array<Any?>?) : this(13, target, success, payload)

    constructor(target: SearchRecentAndPopularFragments.PopularProductAdapter.ProductHolder, payload: AlertDialog?, success: Boolean) : this(14, target, success, payload)

    /**
     * Kind 15 keeps the callback as target and the string as payload. A success chains another
     * request.
     */
    constructor(success: Boolean, payload: String?, target: LegacyResultCallback?) : this(15, target, success, payload)

    /**
     * Kinds 16 and 18 both target AppConfigLoader. They differ only in payload type, String?
     * against Array, and that difference is how the overload and the kind get chosen.
     */
    constructor(target: AppConfigLoader, success: Boolean, payload: String?) : this(16, target, success, payload)

    /**
     * Kind 17 keeps the map as target and the callback as payload. Only the first entry of the map
     * is written.
     */
    constructor(success: Boolean, target: HashMap<*, *>?, payload: CategoryLookupCallback?) : this(17, target, success, payload)

    constructor(target: AppConfigLoader, success: Boolean, payload: Array<Any?>?) : this(18, target, success, payload)

    /**
     * Kind 19 continues the initial configuration load from the dispatcher, with the DTO as
     * payload.
     */
    constructor(target: ResultDispatcherTask, success: Boolean, payload: InitialDataConfigDto?) : this(19, target, success, payload)

    constructor(target: Theme3ProductDetailActivity, success: Boolean, payload: Array<Any?>?) : this(20, target, success, payload)

    /**
     * Kind 21 is the only constructor whose kind falls through to the else branch of run().
     */
    constructor(target: Theme3ItemListAdapter.ItemListHolder, payload: AlertDialog?, success: Boolean) : this(21, target, success, payload)

    /**
     * Every branch trusts that kind matches the types its constructor stored. The primary
     * constructor is private and each secondary one fixes kind, so every cast below lines up with
     * the arguments that were passed in.
     */
    override fun run() {
        when (kind) {
            // Kinds 0 and 1 pass the raw payload and the flag straight to the activity, which
            // decides what to show.
            0 -> {
                (target as CommonBasketActivity).onRequestFinished(payload as String?, success)
            }
            1 -> {
                (target as CommonBasketActivity).onItemsLoaded(payload as ArrayList<*>?, success)
            }
            2 -> {
                val activity = target as CommonChooseAdressActivity
                val args = payload as Array<Any?>?
                if (!success || args == null || args.size <= 0) return
                // A saved pickup location is kept only if its id appears in the new list. For
                // example, saved id "B" with list [A, B] keeps B, while list [A, C] replaces it
                // with A, the first entry.
                if (!TextUtils.isEmpty(BelritoUtils.getSelectedPickupLocationId())) {
                    var found = false
                    for (item in args[0] as List<*>) {
                        if ((item as PickupLocation).getId().equals(BelritoUtils.getSelectedPickupLocationId())) {
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        // The stale choice is cleared before the first entry is stored as the new
                        // selection.
                        BelritoUtils.clearSelectedPickupLocation()
                        BelritoUtils.setSelectedPickupLocation((args[0] as List<*>)[0] as PickupLocation)
                        activity.pickupRecycler?.adapter?.notifyDataSetChanged()
                    }
                } else {
                    // When nothing was selected yet, the first location becomes the default.
                    BelritoUtils.setSelectedPickupLocation((args[0] as List<*>)[0] as PickupLocation)
                    activity.pickupRecycler?.adapter?.notifyDataSetChanged()
                }
                // The adapter's items are replaced on every success path, after the selection has
                // changed, so rows are redrawn against the new selection. This step is skipped
                // when the recycler or its adapter is null.
                val recycler = activity.pickupRecycler
                if (recycler != null && recycler.adapter != null) {
                    val adapter = recycler.adapter as LocalPickUpAdapter
                    adapter.items = args[0] as List<PickupLocation>
                    adapter.notifyDataSetChanged()
                }
            }
            3 -> {
                val adapterActivity = target as CommonChooseAdressActivity.AddressAdapter
                val args = payload as Array<Any?>?
                if (success && args != null) {
                    // Stays empty unless the cached customer has a non-empty remote id. In that
                    // case it holds, as text, the value parseAddressId derives from that id.
                    var selected = ""
                    val customer = CacheHelper.findCustomer(n0_2.b0())
                    if (customer != null && !TextUtils.isEmpty(customer.getRemoteId())) {
                        selected = java.lang.String.valueOf(BelritoUtils.parseAddressId(AddressInput(customer.getRemoteId())))
                    }

                    // The deletion event is sent once for every success. The customer-level event
                    // is sent only when an id was resolved above.
                    val analytics = AnalyticsManager.getInstance()
                    val event = analytics.event
                    val eventType = TrackingEvent.EventType.ADDRESS_DELETED
                    event.eventType = eventType.toString()
                    event.source = TrackingEvent.EventSource.CHECKOUT.toString()
                    event.platform = "ANDROID"
                    event.extra = null
                    analytics.send(event)
                    if (selected != null && !TextUtils.isEmpty(selected)) {
                        analytics.sendCustomerEvent(selected, eventType.toString())
                    }
                    // Reloads the outer activity's address list so the change shows up.
                    adapterActivity.outer.refreshAddressList()
                } else {
                    // Before the warning, failure re-enables the action button and hides the
                    // loading view, so the screen is usable again.
                    adapterActivity.outer.actionButton.isEnabled = true
                    adapterActivity.outer.loadingView.visibility = View.GONE
                    // The message is args[0] when it is present and non-null, otherwise the
                    // generic error text. valueOf turns a non-string first element into text.
                    AlertDialogHelper(adapterActivity.outer)
                        .showWarningDialog(
                            java.lang.String.valueOf(
                                if (args != null && args.size > 0 && args[0] != null) args[0] else adapterActivity.outer.getString(StringIds.ann_error_has_occured)
                            ),
                            adapterActivity.outer.getString(StringIds.button_title_ok).uppercase(Locale.getDefault()),
                            null,
                            false
                        )
                }
            }
            4 -> {
                val passwordActivity = target as CommonForgotPasswordActivity
                val args = payload as Array<Any?>?
                if (success) {
                    // Success builds a thank-you dialog with the success icon through
                    // BelritoAlertDialogBuilder rather than using showWarningDialog.
                    val dialogHelper = AlertDialogHelper(passwordActivity)
                    // Handed to RunnableClickListener, together with the dialog helper, as the OK
                    // button's action.
                    val onConfirm = androidx.appcompat.widget.a_2(passwordActivity)
                    val title = BelritoApplication.instance.resources.getString(StringIds.application_alert_message_thank_you).uppercase(Locale.getDefault())
                    val message = BelritoApplication.instance.resources.getString(StringIds.reset_password_alert_message_success)
                    dialogHelper.builder = BelritoAlertDialogBuilder(
                        passwordActivity,
                        title,
                        message,
                        null,
                        null,
                        DrawableIds.order_success_icon,
                        -1
                    )
                    // Styling, button text, click handling and visibility are all set after
                    // show(), on the dialog that is already displayed.
                    dialogHelper.builder.show()
                    AlertDialogHelper.applyDialogStyle(dialogHelper.builder, dialogHelper.context)
                    AlertDialogHelper.styleGreenButton(dialogHelper.context, dialogHelper.builder.getActionButton())
                    dialogHelper.builder.getActionButton().text = BelritoApplication.instance.resources.getString(StringIds.button_title_ok).uppercase(Locale.getDefault())
                    dialogHelper.builder.getActionButton().setOnClickListener(RunnableClickListener(dialogHelper, onConfirm, 13))
                    dialogHelper.builder.getActionButton().visibility = View.VISIBLE
                } else {
                    // On failure the message is args[0], or the generic error when the array is
                    // null or empty. A null first element is passed through unchanged.
                    AlertDialogHelper(passwordActivity)
                        .showWarningDialog(
                            if (args == null || args.size <= 0) passwordActivity.getString(StringIds.ann_error_has_occured) else args[0] as String?,
                            passwordActivity.getString(StringIds.button_title_ok).uppercase(Locale.getDefault()),
                            null,
                            false
                        )
                }
            }
            5 -> {
                // The constructor stores the activity and the array swapped, so payload is cast to
                // the activity here and target to the array.
                val multiStoreActivity = payload as CommonMultiStoreListActivity
                val args = target as Array<Any?>?
                if (success && args != null && args.size != 0) {
                    val adapter = multiStoreActivity.storeListAdapter!!
                    adapter.dataList = args[0] as List<MultiStoreDto>
                    adapter.notifyDataSetChanged()
                }
            }
            6 -> {
                val noteActivity = target as CommonOrderNoteActivity
                val args = payload as Array<Any?>?
                noteActivity.loadingView.visibility = View.GONE
                if (success) {
                    // Success returns RESULT_OK and closes the screen. If the "transation" extra
                    // equals "slide_in_top", the exit uses fade in with slide out down. A missing
                    // extra or any other value uses slide in left with slide out right.
                    noteActivity.setResult(Activity.RESULT_OK)
                    noteActivity.finish()
                    if ("slide_in_top".equals(noteActivity.intent.getStringExtra("transation"))) {
                        noteActivity.overridePendingTransition(AnimIds.fade_in, AnimIds.slide_out_down)
                    } else {
                        noteActivity.overridePendingTransition(AnimIds.slide_in_left, AnimIds.slide_out_right)
                    }
                } else {
                    AlertDialogHelper(noteActivity)
                        .showWarningDialog(
                            if (args == null || args.size <= 0 || args[0] == null) noteActivity.getString(StringIds.ann_error_has_occured) else args[0] as String?,
                            noteActivity.getString(StringIds.button_title_ok).uppercase(Locale.getDefault()),
                            null,
                            false
                        )
                }
            }
            7 -> {
                val detailActivity = target as CustomizeProductDetailActivity
                val args = payload as CategoryLookupCallback?
                if (success) {
                    // Each success lowers the activity's pending count by one, and only the call
                    // that brings it below 1 reports true. For example, with 3 pending, two
                    // successes leave 1, and the third reaches 0 and calls onComplete(true).
                    val remaining = detailActivity.pendingRequestCount - 1
                    detailActivity.pendingRequestCount = remaining
                    if (remaining < 1) {
                        args!!.onComplete(true)
                    }
                } else {
                    // A failure reports false at once and leaves the pending count unchanged.
                    args!!.onComplete(false)
                }
            }
            8 -> {
                val holder = target as RecommendedProductsAdapter.RecommendedProductHolder
                val dialog = payload as AlertDialog?
                dialog!!.dismiss()
                if (success) {
                    // The product id and a one-element id list come from the holder's current
                    // adapter position, so that position must still index products when this runs.
                    val productIntent = Intent(holder.outer.context, BelritoUtils.getActivityClass("productDetail", true))
                    productIntent.putExtra("productId", holder.outer.products[holder.getAdapterPosition()].getId())
                    productIntent.putExtra("productIdList", arrayOf(holder.outer.products[holder.getAdapterPosition()].getId()))
                    holder.outer.context.startActivity(productIntent)
                }
            }
            9 -> {
                val adapter = target as ReviewListAdapter
                val review = payload as ProductReview
                // On success, j() plus one is passed to l(). Otherwise, i() plus one is passed to
                // k(). The list redraws in both cases.
                if (success) {
                    review.l(review.j() + 1L)
                } else {
                    review.k(review.i() + 1L)
                }
                adapter.notifyDataSetChanged()
            }
            10 -> {
                val notificationFragment = target as CommonNotificationFragment
                val args = payload as Array<Any?>?
                if (success) {
                    // The first successful load creates the adapter and the layout manager. Later
                    // loads append to the existing adapter, and nothing is appended if that
                    // adapter is null.
                    if (notificationFragment.isFirstLoad) {
                        val context = notificationFragment.requireContext()
                        notificationFragment.notificationAdapter = NotificationAdapter(context, args!![1] as x0_2<NotificationItem>?, false)
                        notificationFragment.notificationRecycler.setLayoutManager(LinearLayoutManager(notificationFragment.requireContext()))
                        notificationFragment.notificationRecycler.adapter = notificationFragment.notificationAdapter
                        notificationFragment.isFirstLoad = false
                    } else {
                        val adapter = notificationFragment.notificationAdapter
                        if (adapter != null) {
                            val updatedNotifications = args!![1] as x0_2<NotificationItem>?
                            if (updatedNotifications != null) {
                                val notifications = adapter.notifications
                                if (notifications != null) {
                                    notifications.addAll(updatedNotifications)
                                }
                            }
                            // With refreshAll set, the whole list redraws. Otherwise only the
                            // appended range is announced. For example, 20 existing plus 5 new
                            // gives 25, so the insert starts at 25 - 5 = 20 with a count of 5.
                            if (adapter.refreshAll) {
                                adapter.notifyDataSetChanged()
                            } else if (updatedNotifications != null) {
                                val notifications = adapter.notifications
                                if (notifications != null) {
                                    adapter.notifyItemRangeInserted(notifications.size - updatedNotifications.size, updatedNotifications.size)
                                }
                            }
                        }
                    }
                    // Runs after either path, so paging state is updated even on the first load.
                    notificationFragment.page = args!![0] as Int
                    notificationFragment.isLoading = false
                    notificationFragment.canLoadMore = args[2] as Boolean
                }
            }
            11 -> {
                val holder = target as CommonShippingFragment.ShippingCallback
                val args = payload as Array<Any?>?
                if (success) {
                    // On success, the typed email is saved to preferences under "email", marked as
                    // saved, and the web view reloads.
                    val email = java.lang.String.valueOf(holder.outer.emailInput.text)
                    BelritoApplication.instance.preferences.edit().putString("email", email).apply()
                    holder.outer.emailSaved = true
                    holder.outer.webView.reload()
                } else {
                    // The failure message is args[0] when the array is non-empty. A
                    // ShippingDispatchTask built on the holder is passed as the dialog's third
                    // argument.
                    AlertDialogHelper(holder.outer.getFragmentContext())
                        .showWarningDialog(
                            if (args != null && args.size > 0) args[0] as String? else holder.outer.getString(StringIds.ann_error_has_occured),
                            holder.outer.getString(StringIds.button_title_ok).uppercase(Locale.getDefault()),
                            ShippingDispatchTask(holder),
                            false
                        )
                }
            }
            12 -> {
                val shippingUi = target as ShippingUiCallback
                val args = payload as Array<Any?>?
                if (success && args != null && args.size > 0) {
                    if (!TextUtils.isEmpty(BelritoUtils.getSelectedPickupLocationId())) {
                        var found = false
                        for (item in args[0] as List<*>) {
                            if ((item as PickupLocation).getId().equals(BelritoUtils.getSelectedPickupLocationId())) {
                                found = true
                                break
                            }
                        }
                        if (!found) {
                            BelritoUtils.clearSelectedPickupLocation()
                            BelritoUtils.setSelectedPickupLocation((args[0] as List<*>)[0] as PickupLocation)
                            shippingUi.shippingFragment.pickupRecycler.adapter!!.notifyDataSetChanged()
                        }
                    } else {
                        BelritoUtils.setSelectedPickupLocation((args[0] as List<*>)[0] as PickupLocation)
                        shippingUi.shippingFragment.pickupRecycler.adapter!!.notifyDataSetChanged()
                    }
                    // Unchecked cast: the pickup adapter is assumed to be a LocalPickUpAdapter
                    // holding PickupLocation items.
                    val adapter = shippingUi.shippingFragment.pickupRecycler.adapter as LocalPickUpAdapter
                    adapter.items = args[0] as List<PickupLocation>
                    adapter.notifyDataSetChanged()
                }
            }
            13 -> {
                val loyaltyFragment = target as LoyaltyLionFragment
                val args = payload as Array<Any?>?
                if (success) {
                    val html = BelritoUtils.buildHtmlPage(loyaltyFragment.getFragmentContext(), args!![0] as String?)
                    loyaltyFragment.webView.loadDataWithBaseURL(
                        "https://" + CacheHelper.findShopSettings(n0_2.b0()).getShopDomain(),
                        html,
                        "text/html; charset=utf-8",
                        "UTF-8",
                        null
                    )
                }
            }
            14 -> {
                val holder = target as SearchRecentAndPopularFragments.PopularProductAdapter.ProductHolder
                val dialog = payload as AlertDialog?
                dialog!!.dismiss()
                if (success) {
                    val productIntent = Intent(holder.parent.outer.getFragmentContext(), BelritoUtils.getActivityClass("productDetail", true))
                    productIntent.putExtra("productId", (holder.item.value as Product).getId())
                    productIntent.putExtra("productIdList", arrayOf((holder.item.value as Product).getId()))
                    productIntent.putExtra("position", 0)
                    holder.parent.outer.getFragmentContext().startActivity(productIntent)
                }
            }
            15 -> {
                val callback = target as LegacyResultCallback?
                val resultValue = payload as String?
                if (success) {
                    ShopifyRequests.fetchCustomer(resultValue, callback)
                } else {
                    callback!!.onResult(false)
                }
            }
            16 -> {
                val loader = target as AppConfigLoader
                val currencyCode = payload as String?
                if (!success) {
                    AppSettings.saveValue(currencyCode)
                }
                loader.launchHome()
            }
            17 -> {
                val callback = payload as CategoryLookupCallback?
                val dataMap = target as HashMap<*, *>?
                if (success) {
                    // Becomes true only if every step through realm.o() completes without
                    // throwing.
                    var written = false
                    try {
                        val realm = n0_2.b0()
                        if (realm.M()) {
                            realm.o()
                        }
                        realm.beginTransaction()
                        // Only the map's first entry is used: its key is the collection and its
                        // value the items set on it. An empty map makes next() throw
                        // NoSuchElementException, which the catch turns into false.
                        val entry = dataMap!!.entries.iterator().next() as MutableMap.MutableEntry<*, *>
                        val collection = entry.key as ItemCollection
                        collection.setItems(entry.value as x0_2<NotificationItem?>?)
                        realm.a0(collection)
                        realm.o()
                        written = true
                    } catch (error: Exception) {
                        // A failed write is cancelled and reported as false.
                        if (n0_2.b0().M()) {
                            n0_2.b0().e()
                        }
                    }
                    // The callback hears true only when the write finished. A failed write or a
                    // failed request reports false.
                    callback!!.onComplete(written)
                } else {
                    callback!!.onComplete(false)
                }
            }
            18 -> {
                val loader = target as AppConfigLoader
                val args = payload as Array<Any?>
                // On success, the sort options in args[0] are kept on the application and cached
                // as JSON under "reviewSortJson". "reviewSort" is then removed from the pending
                // tasks before finishShowcaseLoad runs.
                if (success) {
                    BelritoApplication.instance.reviewSortOptions = args[0] as ArrayList<*>?
                    val cacheValue: String = loader.createGson().toJson(args[0] as ArrayList<*>?)
                    loader.prefs.edit().putString("reviewSortJson", cacheValue).apply()
                    if (loader.pendingTasks.contains("reviewSort")) {
                        loader.pendingTasks.remove("reviewSort")
                    }
                    loader.finishShowcaseLoad()
                } else if (loader.shouldRetry("reviewSort")) {
                    loader.loadReviewSortOptions()
                } else {
                    val error = args[0] as ApiException
                    val resultCode = args[1] as Int
                    Handler(Looper.getMainLooper()).post(ErrorDispatcherTask(loader, error, resultCode, 2))
                }
            }
            19 -> {
                val dispatcher = target as ResultDispatcherTask
                val data = payload as InitialDataConfigDto?
                if (success) {
                    // Logs the milliseconds since the loader's startTime at each stage, under the
                    // "initialTime" tag.
                    Log.i("initialTime", "menuFinished " + (System.currentTimeMillis() - dispatcher.loader.startTime))
                    BelritoApplication.instance.categories = data!!.b()
                    Log.i("initialTime", "categoryFinished " + (System.currentTimeMillis() - dispatcher.loader.startTime))
                    if (data.e() != null) {
                        val social = data.e()
                        // The social config always gets id 1. Each account slot is filled only
                        // when its source exists with a non-null type other than "APPLE_BUSINESS".
                        // The second slot compares that type through toString().
                        val socialConfig = SocialMediaConfig()
                        socialConfig.id = 1
                        if (social.a() != null && social.a().b() != null && !social.a().b().equals("APPLE_BUSINESS")) {
                            socialConfig.primaryAccount = SocialAccountMapper.toAccount(social.a(), 1)
                        }
                        if (social.b() != null && social.b().b() != null && !social.b().b().toString().equals("APPLE_BUSINESS")) {
                            socialConfig.secondaryAccount = SocialAccountMapper.toAccount(social.b(), 2)
                        }
                        n0_2.b0()
                        // Both the translated and the untranslated social config finish through
                        // this callback, which is bound to the dispatcher.
                        val callback = ConfigTranslationCallback(dispatcher)
                        try {
                            // When translation is on, isLangShopEnabled is checked before custom
                            // translation. If neither is enabled, the loaded callback receives
                            // false directly.
                            if (TranslationHelper.isTranslationEnabled()) {
                                val loadedCallback = MainThreadItemCallback(callback, socialConfig)
                                if (AppSettings.isLangShopEnabled()) {
                                    val items = TranslationHelper.collectTranslatables(socialConfig)
                                    TranslationHelper.requestLangShop(
                                        "https://api.langshop.app/translate",
                                        items,
                                        ConfigResponseCallback(items, socialConfig, loadedCallback)
                                    )
                                } else if (AppSettings.isCustomTranslationEnabled()) {
                                    val items = TranslationHelper.collectTranslatables(socialConfig)
                                    TranslationHelper.requestTranslations(TranslationHelper.getTranslationUrl(), items, ItemListUpdateCallback(items, socialConfig, loadedCallback))
                                } else {
                                    loadedCallback.onResult(false)
                                }
                            } else {
                                // Without translation, the config is delivered by a posted
                                // ItemCallbackRunnable. The no-argument Handler binds to the
                                // looper of the thread running this code.
                                Handler().post(ItemCallbackRunnable(socialConfig, callback))
                            }
                        } catch (error: Exception) {
                            // An exception while starting these requests reports false with no
                            // extra arguments.
                            callback.onResult(false, *arrayOfNulls<Any>(0))
                            error.printStackTrace()
                        }
                    } else {
                        // Without social data, the flow goes straight on to loading the shop.
                        Log.i("initialTime", "beforeCurrency " + (System.currentTimeMillis() - dispatcher.loader.startTime))
                        AppConfigLoader.loadShopifyShop(dispatcher.loader)
                    }
                } else {
                    // A failed request reports a plain Exception with code 0 to the loader.
                    AppConfigLoader.notifyError(dispatcher.loader, Exception(), 0)
                }
            }
            20 -> {
                val detailActivity = target as Theme3ProductDetailActivity
                val args = payload as Array<Any?>?
                if (success) {
                    // args[0] holds the recommended products. An empty result hides the whole
                    // recommended section, and so does a failure.
                    val items = args!![0] as x0_2<Product>
                    if (items.size != 0) {
                        detailActivity.recommendedTitle!!.visibility = View.VISIBLE
                        detailActivity.relatedProductsRecycler!!.visibility = View.VISIBLE
                        detailActivity.noRecommendedView!!.visibility = View.GONE
                        val listItems = ArrayList<Product>()
                        listItems.addAll(items)
                        val adapter = detailActivity.recommendedAdapter!!
                        val realm = n0_2.b0()
                        // Existing adapter products are scanned before appending. The first one
                        // that CacheHelper cannot find sets hasUncachedProducts and stops the
                        // scan.
                        for (item in adapter.products) {
                            if (CacheHelper.findProductById(realm, item.getId()) == null) {
                                adapter.hasUncachedProducts = true
                                break
                            }
                        }
                        // Closes the instance opened for the scan, before the adapter changes.
                        realm.close()
                        // New items are appended to the adapter's list, not swapped in, so earlier
                        // recommendations stay.
                        adapter.products.addAll(listItems)
                        adapter.notifyDataSetChanged()
                    } else {
                        detailActivity.findViewById<View>(ViewIds.recommendedLy).visibility = View.GONE
                    }
                } else {
                    detailActivity.findViewById<View>(ViewIds.recommendedLy).visibility = View.GONE
                }
            }
            else -> {
                // Reached only by kind 21, because every other constructor sets a value from 0 to
                // 20.
                val holder = target as Theme3ItemListAdapter.ItemListHolder
                val dialog = payload as AlertDialog?
                dialog!!.dismiss()
                if (success) {
                    // The click is logged with the outer adapter's screen name before the detail
                    // screen opens. Unlike kinds 8 and 14, no id list is passed.
                    AnalyticsManager.getInstance().logProductClick(holder.outer.screenName, holder.product)
                    val productIntent = Intent(holder.outer.context, BelritoUtils.getActivityClass("productDetail", true))
                    productIntent.putExtra("productId", holder.product.getId())
                    productIntent.putExtra("position", 0)
                    holder.outer.context.startActivity(productIntent)
                }
            }
        }
    }
}
