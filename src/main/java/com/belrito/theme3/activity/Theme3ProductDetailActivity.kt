/*
 * Shows one cached product's detail screen. onCreate looks the product up by the "productId" extra
 * and finishes when it is missing; otherwise it wires the views, prices, stock rows, variant
 * selector, size chart, add-to-cart and favorite animations, recommended and recently viewed rows,
 * review summary and the customize entry. Several sections load asynchronously (tab pages and
 * articles, recommendations, size chart, review summary) and report back through callback objects
 * that receive this activity. After setup, the @Subscribe methods react to variant, media, cart
 * and video events, and the lifecycle overrides pause, resume and release the description WebView
 * and pager players and send product-view analytics on each resume.
 */
package com.belrito.theme3.activity

import analytics.AnalyticsProvider
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.callbacks.BasketHelper
import callbacks.CollectionsCallback
import app.callbacks.MainThreadCallback
import app.callbacks.ServiceResultCallback
import cart.CartUpdateEvent
import clicks.SizeChartClickListener
import com.airbnb.lottie.LottieAnimationView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fatboyindustrial.gsonjodatime.DateTimeConverter
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.belrito.BelritoApplication
import com.belrito.base.CommonVariant
import com.belrito.base.R as BaseR
import com.belrito.base.activity.BaseProductDetailActivity
import com.belrito.base.activity.VideoFullscreenActivity
import com.belrito.base.adapter.ProductDetailImagePagerAdapter
import com.belrito.base.adapter.RecommendedProductsAdapter
import com.belrito.base.model.FontStyle
import com.belrito.base.util.ActivityFunction
import com.belrito.base.util.BelritoUtils
import com.belrito.base.util.AnalyticsManager as ScreenTracker
import com.belrito.base.view.BelritoTextView
import com.belrito.base.view.ShopneyChatButton
import com.belrito.base.view.ShopneyFavoriteView
import com.belrito.theme3.R
import com.shopify.buy3.Storefront
import com.viewpagerindicator.CirclePageIndicator
import detail.FeedbackClickListener
import detail.FontHelper
import detail.MinusClickListener
import detail.PlusClickListener
import detail.ReviewLoader
import detail.ShareClickListener
import detail.SummaryLayoutListener
import detail.ZakekeClickListener
import events.CartRefreshEvent
import events.MediaSelectEvent
import events.VariantDeselectEvent
import events.VariantSelectEvent
import events.VideoFullscreenEvent
import events.VideoStopEvent
import graphsupport.AddressInput as GraphId
import handlers.SizeChartCallback
import app.checkout.AnimationToggleListener
import app.checkout.CacheHelper
import app.image.ImageRequestManager
import imageoptions.ImageOptions
import io.realm.Realm
import io.swagger.client.api.IntegrationEndpointsApi
import io.swagger.client.model.ThemeConfigDTO
import converters.JodaTypes as JsonTypes
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import model.PendingTask
import model.ProductTagChecker
import app.model.Variant as ProductVariant
import model.ResultProduct
import model.VariantStock
import app.callbacks.BackClickListener
import app.shopify.api.ArticleFetchCallback
import app.shopify.api.ProductRecommendationsCallback
import network.ProductRecommendationsQuery
import app.shopify.api.ReviewSummaryCallback
import app.shopify.api.ShopifyRequests
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import requests.SizeChartResponseListener
import sizechart.SizeChart
import tasks.ScrollToPositionRunnable
import tracking.CustomerProperties
import app.events.EventTracker
import tracking.ProductProperties
import variants.VariantInfoRunnable

/**
 * Nearly every field below is nullable and is assigned in onCreate; the listeners and event
 * handlers dereference many of them with !!, so they depend on onCreate having reached the branch
 * where the product was found.
 */
@ActivityFunction
class Theme3ProductDetailActivity : BaseProductDetailActivity() {

    var productInfoTabs: LinearLayout? = null
    var variantLayout: FrameLayout? = null
    var variantBackground: ViewGroup? = null
    /**
     * Set by onVariantSelectEvent and cleared by onVariantDeselectEvent; null means no variant is
     * currently chosen.
     */
    var selectedVariant: ProductVariant? = null
    var detailScroll: NestedScrollView? = null
    var summaryLayout: ViewGroup? = null
    var addToCartRoot: ViewGroup? = null
    var addToCartAnimation: LottieAnimationView? = null
    var favoriteView: ShopneyFavoriteView? = null

    var isSelectionActive: Boolean = false

    var pendingTask: PendingTask? = null
    var customizeText: BelritoTextView? = null
    var customizeIcon: ImageView? = null
    var customizeLayout: LinearLayout? = null

    var relatedProductsRecycler: RecyclerView? = null
    var relatedLayoutManager: LinearLayoutManager? = null
    var recommendedAdapter: RecommendedProductsAdapter? = null
    /**
     * The list instance handed to recommendedAdapter in onCreate.
     */
    var recommendedProducts: ArrayList<ResultProduct> = ArrayList()
    var recommendedTitle: BelritoTextView? = null
    var noRecommendedView: View? = null

    /**
     * Property initializer, so the theme config is read while the activity is constructed, before
     * onCreate runs; when true, onCreate hides the quantity row and its divider.
     */
    var hideQuantity =
        CacheHelper.getThemeConfig(Realm.b0()).isQuantityHidden()
    /**
     * Built in onCreate; hasStockInfo is true when at least one variant has a non-empty stock
     * message, and that flag is copied into commonVariant.
     */
    var variantStock: VariantStock? = null

    var instalmentLayout: LinearLayout? = null
    var instalmentTitle: BelritoTextView? = null
    var instalmentImage: ImageView? = null

    var variantQuantityText: BelritoTextView? = null
    var variantQuantityIcon: ImageView? = null

    /**
     * Every use is null-checked, so while it is null, pausing, releasing players and media
     * selection do nothing.
     */
    var imagePagerAdapter: ProductDetailImagePagerAdapter? = null

    /**
     * Registered at the end of onCreate and launched by onEvent(VideoFullscreenEvent); its result
     * seeks the player on the page the pager is showing.
     */
    var videoFullscreenLauncher: ActivityResultLauncher<Intent>? = null

    var addToCartText: BelritoTextView? = null
    var amountText: BelritoTextView? = null
    var animationImage: ImageView? = null
    var chatButtonLayout: FrameLayout? = null
    var descriptionWebView: WebView? = null
    /**
     * Receives the add-to-cart, price, compare-at, quantity, vendor and stock views in onCreate,
     * so variant selection updates go through this object.
     */
    var commonVariant: CommonVariant? = null
    var imagePager: ViewPager? = null
    var minusButton: ImageView? = null
    var pageIndicator: CirclePageIndicator? = null
    var plusButton: ImageView? = null
    var product: ResultProduct? = null
    var productNameText: BelritoTextView? = null
    var productId: String? = null
    var priceText: BelritoTextView? = null
    var quantityText: BelritoTextView? = null
    var salePriceView: BelritoTextView? = null
    var vendorText: BelritoTextView? = null

    /**
     * Request code that onActivityResult matches; a RESULT_OK result with this code scrolls to the
     * returned "lastPosition".
     */
    var activityRequestCode = 1

    /**
     * Makes the size-chart row visible and clickable. The image is loaded only when the chart has
     * an image URL and is hidden otherwise, and the title replaces the layout's text only when it
     * is non-empty. Both inner views are found through the activity, not through sizeChartView.
     */
    fun showSizeChart(sizeChartView: ViewGroup, sizeChart: SizeChart) {
        val sizeChartTV: BelritoTextView =
            findViewById(R.id.sizeChartTv)
        val sizeChartImage: ImageView =
            findViewById(R.id.sizeChartIv)

        if (!TextUtils.isEmpty(sizeChart.getImageUrl())) {
            ImageRequestManager.with(this)
                .load(sizeChart.getImageUrl())
                .into(sizeChartImage)
        } else {
            sizeChartImage.visibility = View.GONE
        }
        sizeChartTV.setFont(this, BelritoUtils.getTypeface(this, FontStyle.LIGHT.toString()))
        // The OR keeps the existing paint flags and only adds underlining.
        sizeChartTV.paintFlags = sizeChartTV.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        sizeChartView.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(sizeChart.getTitle())) {
            sizeChartTV.text = sizeChart.getTitle()
        }

        // The listener carries the chart itself, so whatever URL was set on it earlier travels
        // with the click.
        sizeChartView.setOnClickListener(SizeChartClickListener(this, sizeChart))
    }

    /**
     * Handles two request codes. With activityRequestCode (1) and RESULT_OK it reads
     * "lastPosition" (default 0) and needs a non-null intent, because of the !!. With 700 and
     * RESULT_OK it resets the amount back to "1". Any other result does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == activityRequestCode && resultCode == Activity.RESULT_OK) {
            val lastPosition = intent!!.getIntExtra("lastPosition", 0)
            // The no-argument Handler uses the current thread's looper, and the scroll runs 100 ms
            // later instead of inline.
            Handler().postDelayed(ScrollToPositionRunnable(this, lastPosition), 100)
        } else if (requestCode == 700 && resultCode == Activity.RESULT_OK) {
            amountText!!.text = "1"
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Exit animation mirrors the right-in/left-out pair that onCreate sets for entry.
        overridePendingTransition(BaseR.anim.slide_in_left, BaseR.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the entry transition applies to this activity's opening.
        overridePendingTransition(BaseR.anim.slide_in_right, BaseR.anim.slide_out_left)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail_theme3)
        initContent()
        productId = intent.getStringExtra("productId")
        // Without a cached product the activity finishes and returns, so none of the setup below
        // runs.
        product = CacheHelper.getProduct(Realm.b0(), productId)
        if (product == null) {
            finish()
            return
        }
        // move the product to the end of the recently viewed list
        val app = BelritoApplication.instance
        // If the product is already in the list it is removed and re-added, so it ends up last:
        // [A, B, C] viewing B becomes [A, C, B]. A null list is left alone, while any exception
        // replaces the list with a new one holding only this product.
        try {
            val recentProducts = app.recentProductList
            if (recentProducts != null) {
                if (recentProducts.contains(product!!)) {
                    app.recentProductList.remove(product!!)
                }
                app.recentProductList.add(product!!)
            }
        } catch (e: Exception) {
            app.recentProductList = ArrayList()
            app.recentProductList.add(product!!)
        }
        relatedProductsRecycler = findViewById(R.id.relatedProductsRecycler)
        recommendedTitle = findViewById(R.id.recommendedProductsRecyclerTitle)
        FontHelper.applyFont(FontStyle.MEDIUM, this, recommendedTitle, this)
        recommendedTitle!!.text =
            BelritoUtils.formatTitle(resources.getString(R.string.recommended_products_title))
        // Horizontal, non-reversed row for recommended products.
        relatedLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recommendedAdapter = RecommendedProductsAdapter(this, recommendedProducts)
        relatedProductsRecycler!!.layoutManager = relatedLayoutManager
        relatedProductsRecycler!!.adapter = recommendedAdapter

        noRecommendedView = findViewById(R.id.noRecommendedView)

        vendorText = findViewById(R.id.vendorTv)
        FontHelper.applyFont(FontStyle.DEFAULT, this, vendorText, this)

        val toolbar = findViewById<ViewGroup>(R.id.toolbar)

        addToCartRoot = findViewById(R.id.addToCartRootLy)
        addToCartAnimation = findViewById(R.id.addToCartAnimation)

        summaryLayout = findViewById(R.id.summaryLy)

        val quotationQuantityLayout = findViewById<ViewGroup>(R.id.quantityRoot)

        // Quantity row and divider stay hidden for the whole screen when the theme config asks for
        // it.
        if (hideQuantity) {
            quotationQuantityLayout.visibility = View.GONE
            findViewById<View>(R.id.quantityDivider).visibility = View.GONE
        }

        priceText = findViewById(R.id.price)

        instalmentLayout = findViewById(R.id.instalment_layout)
        instalmentTitle = findViewById(R.id.instalment_title)
        instalmentImage = findViewById(R.id.instalment_image)

        salePriceView = findViewById(R.id.salePrice)
        productNameText = findViewById(R.id.product_name)
        val share = findViewById<ImageView>(R.id.share)
        animationImage = findViewById(R.id.animationImage)

        val backBtn = findViewById<FrameLayout>(R.id.backBtn)
        val menuButton = findViewById<FrameLayout>(R.id.menu_button)

        imagePager = findViewById(R.id.image_pager)
        pageIndicator = findViewById(R.id.titles)
        addToCartText = findViewById(R.id.addtoCart)
        val feedback = findViewById<ImageView>(R.id.feedback)

        ShopneyChatButton.setImageDrawableByType(this, feedback)

        quantityText = findViewById(R.id.quantity_tv)
        amountText = findViewById(R.id.amount)
        // The amount always starts at "1"; onActivityResult with code 700 resets it to the same
        // value.
        amountText!!.text = "1"
        FontHelper.applyFont(FontStyle.MEDIUM, this, amountText, this)
        plusButton = findViewById(R.id.plus)
        minusButton = findViewById(R.id.minus)
        chatButtonLayout = findViewById(R.id.chat_button)

        productInfoTabs = findViewById(R.id.product_info_tabs)
        variantLayout = findViewById(R.id.variant_layout)
        detailScroll = findViewById(R.id.detail_scroll)
        variantBackground = findViewById(R.id.variant_bg)

        FontHelper.applyFont(FontStyle.MEDIUM, this, productNameText, this)
        FontHelper.applyFont(FontStyle.LIGHT, this, quantityText, this)
        quantityText!!.setSpacing(0.125f)
        productNameText!!.setSpacing(0.05f)

        FontHelper.applyFont(FontStyle.DEFAULT, this, salePriceView, this)
        FontHelper.applyFont(FontStyle.DEFAULT, this, priceText, this)

        addToCartText!!.setTextColor(BelritoUtils.getButtonTextColor())
        FontHelper.applyFont(FontStyle.LIGHT, this, addToCartText, this)
        addToCartText!!.setSpacing(0.125f)
        addToCartText!!.setBackgroundDrawable(resources.getDrawable(BaseR.drawable.login_button_bg))
        // The login-button drawable gives the shape and the theme color is then applied to the
        // background.
        BelritoUtils.applyBackgroundColor(addToCartText!!, BelritoUtils.getThemeColor())

        // Constructed with 0 here; the add-to-cart button later gets the same listener class with
        // 1.
        share.setOnClickListener(ShareClickListener(this, 0))

        backBtn.visibility = View.VISIBLE
        menuButton.visibility = View.GONE

        // Visibility follows the feedback flag in the common config, but the click listener is
        // attached either way.
        if (CacheHelper.getCommonConfig(Realm.b0())
                .isFeedbackEnabled()
        ) {
            feedback.visibility = View.VISIBLE
        } else {
            feedback.visibility = View.GONE
        }
        // Constructed with 0 here; the favorite view later gets the same listener class with 1.
        feedback.setOnClickListener(FeedbackClickListener(this, 0))

        chatButtonLayout!!.visibility = View.GONE

        backBtn.setOnClickListener(BackClickListener(this))

        // The product-dependent setup in the else branch runs only when this lookup finds the
        // product.
        product = CacheHelper.getProduct(
            Realm.b0(),
            productId
        )
        if (product == null) {
            finish()
        } else {
            // Created in code rather than from the layout; kept in descriptionWebView so onPause,
            // onResume and onDestroy can reach it, and passed to the tab callbacks or
            // setupProductInfo.
            val webView = WebView(this)
            descriptionWebView = webView
            // With tabs enabled, content comes from two independent sources, pages and articles.
            // methodLoaded and blogLoaded are shared mutable boxes that the async callbacks
            // receive; whichever side finishes second is the one that sees both flags set. When a
            // side has nothing to fetch, it sets its flag here and calls onComplete(true) only if
            // the other flag is already set.
            if (CacheHelper.getThemeConfig(Realm.b0())
                    .isProductTabsEnabled()
            ) {
                productInfoTabs!!.setPadding(0, 0, 0, BelritoUtils.dpToPx(this, 8))
                val collectionsCallback =
                    CollectionsCallback(this, product!!, webView, productInfoTabs!!)
                val methodLoaded = Ref.BooleanRef()
                val blogLoaded = Ref.BooleanRef()
                val methodUrlList: MutableList<String> = ArrayList()
                // Only PAGEID and PAGEREF_METAFIELD tab types are handled; any other type adds
                // nothing. A page goes into methodUrlList only when CacheHelper has no cached copy
                // of it, so a fully cached tab set leads to no page request.
                val metafields = CacheHelper.getThemeConfig(Realm.b0()).getProductTabConfig()?.getTabs()
                if (metafields != null && !metafields.isEmpty()) {
                    val tabs = CacheHelper.getThemeConfig(Realm.b0()).getProductTabConfig()?.getTabs()
                    if (tabs != null) {
                        for (m in tabs) {
                            if ("PAGEID" == m.getType()) {
                                // Builds the page's global id by appending the configured page id
                                // to the Page prefix; a null tab value throws here because of the
                                // !!.
                                val shopifyPageUrl = "gid://shopify/Page/" + m.getTabValue()!!.getPageId().toString()
                                val methodInfo = CacheHelper.getPage(
                                    shopifyPageUrl
                                )
                                if (methodInfo == null) {
                                    methodUrlList.add(shopifyPageUrl)
                                }
                            } else if ("PAGEREF_METAFIELD" == m.getType()) {
                                // Namespace and key must both be non-null, otherwise the !! throws
                                // and onCreate fails.
                                val fieldName = m.getTabValue()!!.getNamespace()!!
                                val fieldValue = m.getTabValue()!!.getKey()!!
                                val pageUrl =
                                    loadPageFor(product!!, fieldName, fieldValue)
                                // An empty result from loadPageFor means no page is referenced, so
                                // nothing is queued.
                                if (!TextUtils.isEmpty(pageUrl)) {
                                    val methodInfo = CacheHelper.getPage(
                                        pageUrl
                                    )
                                    if (methodInfo == null) {
                                        methodUrlList.add(pageUrl)
                                    }
                                }
                            }
                        }
                    }
                }

                if (!methodUrlList.isEmpty()) {
                    // The fetched pages go to a second CollectionsCallback that holds both flags
                    // and the tab callback, so it can decide whether the articles are also done.
                    ShopifyRequests.fetchPages(
                        methodUrlList,
                        CollectionsCallback(this, methodLoaded, blogLoaded, collectionsCallback)
                    )
                } else {
                    // No pages to fetch counts as pages loaded.
                    methodLoaded.element = true
                    if (blogLoaded.element) {
                        collectionsCallback.onComplete(true)
                    }
                }
                val articleUrlList: MutableList<String> = java.util.ArrayList()
                for (tagString in product!!.getTags()) {
                    // tab tags carry the article id after the first ':'
                    if (tagString.contains("__tab") && tagString.contains(":")) {
                        // split(":")[1] is the text between the first and second colon:
                        // "info__tab:123" gives "123", and "a__tab:b:c" gives "b". A tag ending in
                        // ":" yields an empty id.
                        val articleStringParts = tagString.split(":").toTypedArray()
                        val articleUrl = articleStringParts[1]
                        val articleInfo = CacheHelper.getArticle(articleUrl)
                        if (articleInfo == null) {
                            articleUrlList.add(articleUrl) // add to new list
                        }
                    }
                }
                if (!articleUrlList.isEmpty()) {
                    // The counter starts at the number of uncached articles and is shared by every
                    // per-article callback, together with both flags and the tab callback.
                    val counter = Ref.ObjectRef<AtomicInteger>()
                    counter.element = AtomicInteger(articleUrlList.size)
                    for (articleUrl in articleUrlList) {
                        val resultCallback = ServiceResultCallback(
                            this,
                            counter, blogLoaded, methodLoaded, collectionsCallback
                        )
                        // Asks for the node with this id and, when it is an article, for its title
                        // and HTML content.
                        val shopifyArticle = Storefront.query(
                            BelritoUtils.getContextDirectives()
                        ) { query ->
                            query.node(GraphId(articleUrl)) { node ->
                                node.onArticle { article -> article.title().contentHtml() }
                            }
                        }
                        // One query is enqueued per article, so the results can arrive in any
                        // order.
                        BelritoApplication.instance.getGraphClient().queryGraph(shopifyArticle)
                            .enqueue(
                                ArticleFetchCallback(
                                    resultCallback,
                                    2
                                )
                            )
                    }
                } else {
                    // No articles to fetch counts as articles loaded.
                    blogLoaded.element = true
                    if (methodLoaded.element) {
                        collectionsCallback.onComplete(true)
                    }
                }
            } else {
                // Without tabs, the base class's setupProductInfo fills the tab container using
                // the same WebView.
                setupProductInfo(
                    product!!,
                    webView,
                    productInfoTabs!!
                )
            }

            // The instalment amount is the product price only when it is non-null and above zero:
            // null or -5.0 becomes 0.0, and 25.5 stays 25.5.
            showInstalment(
                instalmentLayout,
                if ((if (product!!.getPrice() != null) (product!!.getPrice()!! > 0.0) else false)) product!!.getPrice()!! else 0.0,
                product!!.getCurrencyCode(),
                instalmentTitle, instalmentImage
            )

            //GET THE VARIANT QUANTITY
            var totalProductQuantity = 0
            // Sums quantityAvailable over all variants, skipping nulls (3, null, 2 gives 5), and
            // marks hasStockInfo when any variant has a stock message.
            run {
                val stock = VariantStock()
                val productQuantityMoreThanZero =
                    CacheHelper.getThemeConfig(Realm.b0()).isTotalQuantityShown()
                for (v in product!!.getVariants()) {
                    if (v.getQuantityAvailable() != null) {
                        totalProductQuantity += v.getQuantityAvailable().toInt()
                    }
                    if (!TextUtils.isEmpty(v.getStockMessage())) {
                        stock.hasStockInfo = true
                    }
                }
                variantStock = stock
            }

            val variantQuantityLayout = findViewById<ViewGroup>(R.id.variant_quantity_layout)
            val noVariantStockLayout = findViewById<ViewGroup>(R.id.no_variant_stock_layout)

            // a single variant without option values has nothing to select
            if ((product!!.getVariants().size == 1) &&
                (product!!.getVariants()[0].getSelectedOptions() != null) &&
                (product!!.getVariants()[0].getSelectedOptions().size > 0) && TextUtils.isEmpty(
                    product!!.getVariants()[0].getSelectedOptions()[0].getValue()
                )
            ) {
                // Both this branch and the hasOnlyDefaultVariant branch use the no-variant stock
                // layout; only products with real options use variant_quantity_layout. One variant
                // whose first option value is "" lands here, while one variant with value "Red"
                // goes on to the hasOnlyDefaultVariant check.
                noVariantStockLayout.visibility = View.VISIBLE
                variantQuantityText = noVariantStockLayout.findViewById(R.id.variantQuantityTv)
                variantQuantityIcon = noVariantStockLayout.findViewById(R.id.variantQuantityIv)
            } else if (BelritoUtils.hasOnlyDefaultVariant(product)) {
                noVariantStockLayout.visibility = View.VISIBLE
                variantQuantityText = noVariantStockLayout.findViewById(R.id.variantQuantityTv)
                variantQuantityIcon = noVariantStockLayout.findViewById(R.id.variantQuantityIv)
            } else {
                variantQuantityLayout.visibility = View.VISIBLE
                variantQuantityText = variantQuantityLayout.findViewById(R.id.variantQuantityTv)
                variantQuantityIcon = variantQuantityLayout.findViewById(R.id.variantQuantityIv)
            }

            // Applied after the branch because variantQuantityText only points to the right
            // layout's text view at this point.
            FontHelper.applyFont(FontStyle.DEFAULT, this, variantQuantityText, this)

            if (!TextUtils.isEmpty(product!!.getTitle())) {
                productNameText!!.text = product!!.getTitle()
            }

            // A compare-at text shows the old price struck through and turns the sale price pink;
            // without one, the old price is hidden and the sale price is start-aligned in the
            // neutral color.
            if (!TextUtils.isEmpty(product!!.getCompareAtPriceText())) {
                priceText!!.visibility = View.VISIBLE
                priceText!!.text = product!!.getCompareAtPriceText()
                priceText!!.paintFlags = priceText!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                salePriceView!!.setTextColor(resources.getColor(R.color.base_dark_pink))
            } else {
                priceText!!.visibility = View.GONE
                salePriceView!!.gravity = Gravity.START
                salePriceView!!.setTextColor(resources.getColor(R.color.color_69))
            }

            if (!TextUtils.isEmpty(product!!.getPriceText())) {
                salePriceView!!.visibility = View.VISIBLE
                salePriceView!!.text = product!!.getPriceText()
            } else {
                salePriceView!!.visibility = View.GONE
            }

            // CommonVariant receives the views it updates when a variant changes, so these
            // assignments must happen before any selection is made.
            val common = CommonVariant(getContext(), product)
            commonVariant = common
            common.addToCartButton = addToCartText
            common.priceView = salePriceView
            common.compareAtPriceView = priceText
            common.quantityText = variantQuantityText
            common.quantityIcon = variantQuantityIcon
            common.vendorText = vendorText
            common.hasStockInfo = variantStock!!.hasStockInfo

            // Same three-way test as above, so the stock layout CommonVariant controls is the one
            // made visible earlier.
            if ((product!!.getVariants().size == 1) &&
                (product!!.getVariants()[0].getSelectedOptions() != null) &&
                (product!!.getVariants()[0].getSelectedOptions().size > 0) && TextUtils.isEmpty(
                    product!!.getVariants()[0].getSelectedOptions()[0].getValue()
                )
            ) {
                commonVariant!!.stockLayout = findViewById(R.id.no_variant_stock_layout)
            } else if (BelritoUtils.hasOnlyDefaultVariant(product)) {
                commonVariant!!.stockLayout = findViewById(R.id.no_variant_stock_layout)
            } else {
                commonVariant!!.stockLayout = findViewById(R.id.variant_quantity_layout)
            }

            //VARIANT SELECTION
            val iCommonVariant = commonVariant!!
            val variantLayoutInstance = variantLayout!!

            // The selector type must be set in the theme config; a null value throws here.
            val variantSelectorType =
                CacheHelper.getThemeConfig(Realm.b0())
                    .getVariantSelectorType()!!

            // BLOCK builds one row per variant type inside a vertical container topped by a
            // divider. Each row's horizontal list is filled by a VariantInfoRunnable posted 200 ms
            // later on the main looper, so initSelection below runs before any of those runnables.
            if (variantSelectorType == ThemeConfigDTO.VariantSelectorTypeEnum.BLOCK.value) {
                iCommonVariant.selectorType = "type1"
                val parentLayout = LinearLayout(iCommonVariant.context)
                parentLayout.orientation = LinearLayout.VERTICAL
                parentLayout.gravity = Gravity.CENTER
                // Inflating with parentLayout but without attaching gives the header LinearLayout
                // params, which is why the MarginLayoutParams cast works after addView.
                val headerLine =
                    LayoutInflater.from(iCommonVariant.context)
                        .inflate(
                            BaseR.layout.layout_divider,
                            parentLayout,
                            false
                        )
                variantLayoutInstance.addView(parentLayout)
                parentLayout.addView(headerLine)
                (headerLine.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = BelritoUtils.dpToPx(
                    iCommonVariant.context, 10
                )
                val variantTypes = iCommonVariant.product.getVariantTypes()
                for (type in variantTypes) {
                    // The row is not added to parentLayout here; it is passed to the runnable
                    // together with parentLayout.
                    val variantTypelayout = LayoutInflater.from(
                        iCommonVariant.context
                    ).inflate(BaseR.layout.item_variant_type_1, parentLayout, false) as LinearLayout
                    variantTypelayout.findViewById<BelritoTextView>(BaseR.id.variantTypeTv).apply {
                        this.setFont(
                            iCommonVariant.context,
                            BelritoUtils.getTypeface(iCommonVariant.context, FontStyle.LIGHT.toString())
                        )
                        text = type.getName()
                    }
                    val variantInfoRecycler =
                        variantTypelayout.findViewById<RecyclerView>(BaseR.id.variantInfoRv).apply {
                            layoutManager = LinearLayoutManager(iCommonVariant.context, LinearLayoutManager.HORIZONTAL, false)
                        }
                    Handler(Looper.getMainLooper()).postDelayed(
                        VariantInfoRunnable(
                            variantInfoRecycler,
                            iCommonVariant,
                            type,
                            parentLayout,
                            variantTypelayout
                        ), 200
                    )
                }
                iCommonVariant.initSelection()
            } else {
                // Any other selector type lets CommonVariant build its default selector inside
                // variantLayout.
                iCommonVariant.setupDefaultSelector(variantLayoutInstance)
            }

            plusButton!!.setOnClickListener(PlusClickListener(this))

            minusButton!!.setOnClickListener(MinusClickListener(this))

            if ((product!!.getVariants().size == 1) &&
                (product!!.getVariants()[0].getSelectedOptions() != null) &&
                (product!!.getVariants()[0].getSelectedOptions().size > 0) && TextUtils.isEmpty(
                    product!!.getVariants()[0].getSelectedOptions()[0].getValue()
                )
            ) {
                // Products with nothing to select show neither the variant selector nor the
                // size-chart row.
                variantLayout!!.visibility = View.GONE
                findViewById<View>(R.id.sizeChartLy).visibility = View.GONE
            } else if (BelritoUtils.hasOnlyDefaultVariant(product)) {
                variantLayout!!.visibility = View.GONE
                findViewById<View>(R.id.sizeChartLy).visibility = View.GONE
            } else {
                variantLayout!!.visibility = View.VISIBLE

                val sizeChartView: ViewGroup = findViewById(R.id.sizeChartLy)

                // The size-chart row stays visible only if the integration is active and a chart
                // is chosen below; every other path hides it.
                if (ProductTagChecker.isIntegrationActive(
                        "sizechart"
                    )
                ) {
                    var selectedSizeChart: SizeChart? = null

                    if (!(product != null &&
                                product!!.getVariants() != null &&
                                product!!.getVariants().size == 1 &&
                                product!!.getVariants()[0].getSelectedOptions() != null &&
                                product!!.getVariants()[0].getSelectedOptions().size > 0 &&
                                TextUtils.isEmpty(product!!.getVariants()[0].getSelectedOptions()[0].getValue()))
                    ) {
                        // The integration config is a JSON array of charts. Gson parses it with a
                        // DateTime adapter registered, and any parse exception is turned into
                        // null, which leaves no chart selected.
                        val sizeCharts = ProductTagChecker.getIntegrationConfig(
                            "sizechart",
                            "sizeCharts"
                        )

                        var readSizeCharts: ArrayList<SizeChart>? = ArrayList()

                        if (!TextUtils.isEmpty(
                                sizeCharts
                            )
                        ) {
                            readSizeCharts = try {
                                val type = object : TypeToken<ArrayList<SizeChart>>() {}.type
                                val gsonBuilder = GsonBuilder()
                                gsonBuilder.registerTypeAdapter(
                                    JsonTypes.DATE_TIME,
                                    DateTimeConverter()
                                )
                                val json = gsonBuilder.create()
                                json.fromJson<ArrayList<SizeChart>>(sizeCharts, type)
                            } catch (e: Exception) {
                                null
                            }
                            if (readSizeCharts != null &&
                                readSizeCharts.size != 0
                            ) {
                                // With isKiwiSizingEnabled the first chart is always used.
                                // Otherwise the first chart whose rule matches the product wins,
                                // and the break stops the search: for [A no match, B match, C
                                // match] the result is B.
                                if (ProductTagChecker.isKiwiSizingEnabled()) {
                                    selectedSizeChart =
                                        readSizeCharts[0]
                                } else {
                                    for (sizeChart in readSizeCharts) {
                                        if (ProductTagChecker.isProductEligible(
                                                product,
                                                null,
                                                sizeChart.getRuleType(),
                                                sizeChart.getRuleValues()
                                            )
                                        ) {
                                            selectedSizeChart = sizeChart
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Clearing the listener keeps a hidden row from reacting to clicks.
                    if (selectedSizeChart == null) {
                        sizeChartView.visibility = View.GONE
                        sizeChartView.setOnClickListener(null)
                    } else {

                        // In this mode the chart's URL is replaced by one built from the shop
                        // domain, collections, tags, numeric product id, vendor and product type.
                        // The row is shown only after the GET completes: the response goes through
                        // SizeChartResponseListener to the callback, and an error calls the
                        // callback with null.
                        if (ProductTagChecker.isKiwiSizingEnabled()) {
                            val p = product
                            val shop = CacheHelper.getShopConfig(Realm.b0())
                                .getShopDomain()

                            // Uri.Builder percent-encodes each query value, so tags or vendors
                            // containing spaces or '&' don't break the URL.
                            val url = Uri.Builder()
                                .scheme("https")
                                .authority("app.kiwisizing.com")
                                .appendPath("size")
                                .appendQueryParameter("shop", shop)
                                .appendQueryParameter(
                                    "collections",
                                    toQueryValue(p!!.getCollections())
                                )
                                .appendQueryParameter("tags", toQueryValue(p.getTags()))
                                .appendQueryParameter(
                                    "product",
                                    BelritoUtils.getNumericId(GraphId(p.getId()))
                                        .toString()
                                )
                                .appendQueryParameter("vendor", p.getVendor())
                                .appendQueryParameter("type", p.getProductType())
                                .appendQueryParameter("source", "shopney")
                                .build().toString()

                            selectedSizeChart.setUrl(url)

                            val sizeChartCallback = SizeChartCallback(
                                this,
                                sizeChartView,
                                selectedSizeChart
                            )
                            val request: Request<String> =
                                StringRequest(
                                    Request.Method.GET,
                                    selectedSizeChart.getUrl(),
                                    SizeChartResponseListener(sizeChartCallback),
                                    Response.ErrorListener { sizeChartCallback.onResponse(null) }
                                )

                            // Volley's 30000 ms initial timeout, one retry, and a backoff
                            // multiplier of 1.0, so the retry also waits 30 seconds.
                            request.setRetryPolicy(DefaultRetryPolicy(30000, 1, 1.0f))

                            // The queue is created lazily on first use and reused for later
                            // requests.
                            if (requestQueue == null) {
                                requestQueue = Volley
                                    .newRequestQueue(getContext())
                            }
                            requestQueue?.add(request)
                        } else {
                            // Without that mode, the chart from the config is shown directly with
                            // no network call.
                            showSizeChart(sizeChartView, selectedSizeChart)
                        }
                    }
                } else {
                    sizeChartView.visibility = View.GONE
                }
            }

            // Animation Listener Add to cart
            val addText = addToCartText
            val lottieView = addToCartAnimation
            // The Lottie view plays the bundled add-to-cart animation, and AnimationToggleListener
            // gets both the button text and the animation view so it can switch between them as
            // the animation runs.
            lottieView?.apply {
                setAnimation("addtocart.json")

                AnimationToggleListener(addText, lottieView).also { listener ->
                    lottieView.apply {
                        addAnimatorListener(listener)
                    }
                }
            }

            addToCartText!!.setOnClickListener(
                ShareClickListener(this, 1)
            )

            // Animation Listener Favorite
            favoriteView = findViewById(R.id.favoriteLv)

            // The initial favorite state comes from the cached product; the click goes to
            // FeedbackClickListener with 1.
            favoriteView!!.apply {
                setAnimation("favorite.json")

                setOnClickListener(
                    FeedbackClickListener(this@Theme3ProductDetailActivity, 1)
                )
                setFavorite(product!!.isFavorite())
            }
        }

        // Registered outside the product branch; a global-layout listener fires on every layout
        // pass of the summary tree until it is removed.
        val globalLayoutListener = SummaryLayoutListener(this)

        summaryLayout!!.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        // Recommendations are requested for this product's id, and the result reaches the activity
        // through MainThreadCallback. When the feature is disabled the whole section is hidden.
        if (CacheHelper.getThemeConfig(Realm.b0()).isRecommendedProductsEnabled()) {
            val productObj = GraphId(product!!.getId())
            val mainThreadCallback =
                MainThreadCallback(this)

            val recommendation = Storefront.query(
                BelritoUtils.getContextDirectives(),
                ProductRecommendationsQuery(
                    productObj,
                    2
                )
            )
            BelritoApplication.instance.getGraphClient().queryGraph(recommendation)
                .enqueue(
                    ProductRecommendationsCallback(
                        recommendation, mainThreadCallback
                    )
                )
        } else {
            findViewById<View>(R.id.recommendedLy).visibility = View.GONE
        }

        // The section shows whenever the application has recently viewed products, but the title
        // shows only if some remain after removing the current product. Up to the first 20 are
        // listed: 25 entries including this product leave 24, and the first 20 of those are shown.
        if (CacheHelper.getCommonConfig(Realm.b0())
                .isRecentlyViewedEnabled()
        ) {
            val appApplication = BelritoApplication.instance
            appApplication.getRecentlyViewedProducts()
            if (appApplication.getRecentlyViewedProducts().size > 0) {
                val recommendedProductRecycler =
                    findViewById<RecyclerView>(R.id.recentlyViewedRecycler)
                recommendedProductRecycler.layoutManager =
                    LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

                val recentViewText =
                    findViewById<BelritoTextView>(R.id.recentlyViewedRecyclerTitle)
                FontHelper.applyFont(FontStyle.MEDIUM, this, recentViewText, this)

                findViewById<View>(R.id.recentlyViewedLy).visibility =
                    View.VISIBLE
                findViewById<View>(R.id.recentlyViewedRecycler).visibility = View.VISIBLE

                // Copying first means removing the current product leaves the application's own
                // list untouched.
                val recentlyViewed = ArrayList(appApplication.getRecentlyViewedProducts())
                recentlyViewed.remove(product)

                if (recentlyViewed.size > 0) {
                    recentViewText.visibility = View.VISIBLE
                } else {
                    recentViewText.visibility = View.GONE
                }

                val lastViewedItems: ArrayList<ResultProduct> =
                    if (recentlyViewed.size > 20){
                        // subList is copied into a new ArrayList, so the adapter holds its own
                        // list and not a view over recentlyViewed.
                        val subRecentlyViewed: ArrayList<ResultProduct> = ArrayList(recentlyViewed.subList(0, 20))
                        subRecentlyViewed
                    }else {
                        recentlyViewed
                    }

                val adapter =
                    RecommendedProductsAdapter(
                        this, lastViewedItems
                    )
                recommendedProductRecycler.adapter = adapter
            } else {
                findViewById<View>(R.id.recentlyViewedLy).visibility =
                    View.GONE
            }
        } else {
            findViewById<View>(R.id.recentlyViewedLy).visibility =
                View.GONE
        }

        val commentNumber = findViewById<TextView>(R.id.comment_number)
        val ratingBarLinear = findViewById<LinearLayout>(R.id.ratingBarLinearLayoutRB)
        val rating = findViewById<MaterialRatingBar>(R.id.rating)

        // Defaults shown before any review data arrives: row hidden, read-only bar with 0.1 steps,
        // zero rating and "(0)". ReviewLoader receives these views to fill in later.
        ratingBarLinear.visibility = View.GONE
        rating.setIsIndicator(true)
        rating.isActivated = false
        rating.setStepSize(0.1f)
        commentNumber.text = "(0)"
        rating.rating = 0f

        // When the review integration is active, a fresh UUID is sent as the request-id header and
        // passed, together with the product id, to ReviewSummaryCallback. The header is set as a
        // default on the application's client rather than on this call alone. Any exception during
        // this setup is caught, and the defaults above remain.
        if (ProductTagChecker.isIntegrationActive("review")) {
            val productId = productId

            val reviewLoader = ReviewLoader(this, ratingBarLinear, commentNumber, rating)

            try {
                val app = BelritoApplication.instance
                val apiClient = app.apiClient
                val ie_api = IntegrationEndpointsApi(apiClient)
                apiClient.l(app.apiCredential)

                val request_id
                        =
                    UUID.randomUUID().toString()

                ie_api.apiClient.addDefaultHeader("x-shopney-request-id", request_id)

                ie_api.c(
                    productId,
                    ReviewSummaryCallback(
                        productId, request_id, reviewLoader
                    )
                )
            } catch (e: Exception) {
            }
        }

        // customize layout
        customizeLayout = findViewById(R.id.customizeLy)
        // The customize row uses the theme color for both its text and its tinted icon.
        customizeText = findViewById(R.id.customizeTv)
        customizeIcon = findViewById(R.id.customizeIv)

        customizeText!!.apply {
            this.setFont(
                this@Theme3ProductDetailActivity,
                BelritoUtils.getTypeface(this@Theme3ProductDetailActivity, FontStyle.MEDIUM.toString())
            )
            setSpacing(0.075f)
        }
        customizeText!!.setTextColor(BelritoUtils.getThemeColor())

        customizeIcon!!.setColorFilter(BelritoUtils.getThemeColor(), PorterDuff.Mode.SRC_IN)

        // The customize entry is shown only when isZakekeEnabled is true and the product is
        // available for sale. The tag string must contain the product tag and must not contain the
        // design tag; these are substring checks, so a tag like "x-zakeke-product-tag-y" also
        // matches. The "hideAddToCart" setting hides add-to-cart only when it is exactly the
        // string "true". Otherwise the customize row is hidden and add-to-cart is shown.
        if (ProductTagChecker.isZakekeEnabled() && product!!.getTagsAsString().contains("zakeke-product-tag") && !product!!.getTagsAsString().contains(
                "zakeke-design-tag"
            ) && product!!.isAvailableForSale()
        ) {
            val isProductCustomizeOnlyEnabled = ProductTagChecker.getIntegrationSetting(
                "zakeke",
                "hideAddToCart"
            )

            if ("true" == isProductCustomizeOnlyEnabled) {
                addToCartRoot!!.visibility = View.GONE
            }

            // The click listener gets the product's numeric id as a string.
            val handle = BelritoUtils.getNumericId(
                GraphId(
                    product!!.getId()
                )
            ).toString()

            customizeLayout!!.setOnClickListener(ZakekeClickListener(this, handle))
        } else {
            customizeLayout!!.visibility = View.GONE
            addToCartRoot!!.visibility = View.VISIBLE
        }

        // With the "animation" extra, the product image appears in an overlay while the pager is
        // faded to 0.1 alpha. After 800 ms the pager returns to full opacity and the overlay is
        // hidden. Without the extra, the overlay is hidden immediately.
        if (intent.getBooleanExtra("animation", false)) {
            val imageRequest = ImageRequestManager.with(this)
                .load(product!!.getImageUrl())
            imageRequest.diskCacheStrategy = DiskCacheStrategy.SOURCE
            imageRequest.withOptions(ImageOptions.DEFAULT)
            imageRequest.into(animationImage)
            imagePager!!.alpha = 0.1f
            getMainHandler().postDelayed({
                imagePager!!.alpha = 1f
                animationImage!!.visibility = View.GONE
            }, 800)
        } else {
            animationImage!!.visibility = View.GONE
        }

        // Registered in onCreate because activity result launchers must be registered before the
        // activity is started. On return from fullscreen, the player on the visible page is moved
        // to the returned "media_position" (default 0).
        videoFullscreenLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.data != null) {
                var childView: View? = null
                val viewPager = imagePager!!
                // ViewPager.LayoutParams keeps each child's page index in a non-public "position"
                // field, so reflection reads it to find the non-decor child showing currentItem.
                // Any reflection exception leaves childView null.
                try {
                    // find the page that the pager currently shows
                    val oriposition = viewPager.currentItem
                    var i = 0
                    val childCount = viewPager.childCount
                    while (i < childCount) {
                        val child = viewPager.getChildAt(i)
                        val parent = child.layoutParams as ViewPager.LayoutParams
                        val fmplayoutParams = parent.javaClass.getDeclaredField("position")
                        fmplayoutParams.isAccessible = true
                        val lp_position = fmplayoutParams[parent] as Int
                        if (!parent.isDecor && oriposition == lp_position) {
                            childView = child
                            break
                        }
                        i++
                    }
                } catch (ex: NoSuchFieldException) {
                } catch (ex: IllegalArgumentException) {
                } catch (ex: IllegalAccessException) {
                }

                // The matched page's root must be a RelativeLayout holding a video_player view.
                val layout = childView as RelativeLayout?
                val playerview =
                    layout!!.findViewById<PlayerView>(R.id.video_player)
                val player = playerview!!.player

                player?.seekTo(result.data!!.getLongExtra("media_position", 0L))
            }
        }
    }

    /**
     * The WebView is destroyed and its reference cleared before super.onDestroy, so no later
     * lifecycle call reaches a destroyed view. The adapter's non-null players are then iterated,
     * but only when the list is non-empty.
     */
    override fun onDestroy() {
        descriptionWebView?.apply {
            destroy()
            descriptionWebView = null
        }

        imagePagerAdapter?.apply {
            players?.apply {
                if (this.size > 0) {
                    for (player in players) {
                        player?.g0()
                    }
                }
            }
        }
        super.onDestroy()
    }

    /**
     * An empty media id is ignored. Otherwise the pager smooth-scrolls to the first media whose id
     * matches; with no adapter or no match nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MediaSelectEvent) {
        if (!TextUtils.isEmpty(event.mediaId)) {
            val imageListAdapter = imagePagerAdapter
            if (imageListAdapter != null) {
                for (media in imageListAdapter.mediaList) {
                    if (event.mediaId == media.getId()) {
                        val pos = imageListAdapter.mediaList.indexOf(media)
                        imagePager!!.setCurrentItem(pos, true)
                        return
                    }
                }
            }
        }
    }

    /**
     * The WebView and the pager's players are paused before super.onPause.
     */
    override fun onPause() {
        descriptionWebView?.onPause()

        imagePagerAdapter?.pausePlayers()

        super.onPause()
    }

    /**
     * Runs on every resume, so returning to this screen sends all of these events again. The
     * screen name is the PRODUCT_DETAIL value plus "/" and the title, and the current screen's
     * title is updated to match.
     */
    override fun onResume() {
        super.onResume()
        val p = product
        if (p != null) {
            ScreenTracker.getInstance().trackScreen(
                this,
                ScreenTracker.Screen.PRODUCT_DETAIL.toString() + "/" + p.getTitle()
            )
            val screenTracker = ScreenTracker.getInstance()
            val screenInfo = screenTracker.currentScreen
            screenInfo.setTitle(p.getTitle())
            screenTracker.updateScreen(screenInfo)

            val facebookTracker = ScreenTracker.getInstance()
            val contentId = BelritoUtils.getNumericId(GraphId(p.getId())).toString()
            val currency = p.getCurrencyCode()
            val productPrice = p.getPrice()
            // The content-view event carries the numeric product id and currency, and a null price
            // is sent as 0.0.
            if (facebookTracker.facebookEnabled) {
                val bundle = Bundle()
                bundle.putString("fb_content_id", contentId)
                bundle.putString("fb_currency", currency)
                val value: Double = productPrice ?: 0.0
                facebookTracker.facebookLogger.loggerImpl.logEvent("fb_mobile_content_view", value, bundle)
            }

            if (ProductTagChecker.isEventTrackingEnabled()) {
                // If building the "Product Viewed" JSON throws, null is passed to encode instead.
                val event: JSONObject? = try {
                    val productViewed = EventTracker.createEvent("Product Viewed")
                    productViewed.put("properties", EventTracker.toJson(ProductProperties(p)))
                    productViewed.put("customer_properties", EventTracker.toJson(CustomerProperties()))
                    productViewed
                } catch (e: Exception) {
                    null
                }
                EventTracker.send(EventTracker.encode(event))
            }

            if (ProductTagChecker.isProductDetailTrackingEnabled()) {
                // A non-zero compare-at price becomes the price and the product price becomes the
                // discounted price: compare-at 50.0 with price 40.0 sends 50.0 and 40.0. A null or
                // 0.0 compare-at sends 40.0 with a null discount.
                val hasCompareAtPrice: Boolean =
                    p.getCompareAtPrice() != null && p.getCompareAtPrice().toDouble() != 0.0
                val tracker = AnalyticsProvider.get()
                val id = "" + BelritoUtils.getNumericId(GraphId(p.getId()))
                val price: Double = if (hasCompareAtPrice) p.getCompareAtPrice() else p.getPrice()
                val discountedPrice: Double? = if (hasCompareAtPrice) p.getPrice() else null
                val currencyCode = p.getCurrencyCode()
                val map = HashMap<String, Any?>()
                map["entity"] = "products"
                map["id"] = id
                map["variant"] = null
                map["price"] = price
                map["discountedPrice"] = discountedPrice
                map["currency"] = currencyCode
                map["supplierId"] = null
                map["path"] = null
                tracker.client.trackEvent("productDetail", map)
            }
        }
        // The WebView is resumed last, after the analytics calls.
        descriptionWebView?.onResume()
    }

    /**
     * Players are paused here too, so a screen hidden without passing through onPause's path still
     * stops playback.
     */
    override fun onStop() {
        imagePagerAdapter?.pausePlayers()
        super.onStop()
    }

    /**
     * Without a threadMode, EventBus runs this on the posting thread, unlike the MAIN handlers in
     * this class. Clearing the selection re-shows the customize entry under the same product and
     * tag conditions used in onCreate.
     */
    @Subscribe
    fun onVariantDeselectEvent(event: VariantDeselectEvent) {
        selectedVariant = null

        if (ProductTagChecker.isZakekeEnabled() &&
            product!!.getTagsAsString().contains("zakeke-product-tag") &&
            !product!!.getTagsAsString().contains("zakeke-design-tag") &&
            product!!.isAvailableForSale()
        ) {
            customizeLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the chosen variant and recomputes the instalment from its own price and currency. An
     * unavailable variant always hides the customize entry; an available one re-shows it under the
     * onCreate conditions. Runs on the posting thread, like the deselect handler.
     */
    @Subscribe
    fun onVariantSelectEvent(event: VariantSelectEvent) {
        selectedVariant = event.variant

        showInstalment(
            instalmentLayout,
            selectedVariant!!.getPrice(),
            selectedVariant!!.getCurrencyCode(),
            instalmentTitle, instalmentImage
        )

        if (!selectedVariant!!.isAvailableForSale()) {
            customizeLayout!!.visibility = View.GONE
        } else if (ProductTagChecker.isZakekeEnabled() &&
            product!!.getTagsAsString().contains("zakeke-product-tag") &&
            !product!!.getTagsAsString().contains("zakeke-design-tag") &&
            product!!.isAvailableForSale()
        ) {
            customizeLayout!!.visibility = View.VISIBLE
        }

        if (selectedVariant!!.getQuantityLimit() != null) {
            val quantity = BelritoApplication.instance.getCartQuantities()[selectedVariant!!.getId()]
        }
    }

    /**
     * Adds a quantity of 1 of the product's first variant, not of selectedVariant, and then posts
     * a CartRefreshEvent through the object that addItem returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CartUpdateEvent) {
        val loadedProduct = product
        if (loadedProduct != null) {
            BasketHelper.addItem(
                1,
                BelritoApplication.instance,
                loadedProduct.getVariants()[0].getId()
            ).post(
                CartRefreshEvent()
            )
        }
    }

    /**
     * Hides the pager's dot indicator whenever a video stop event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoStopEvent) {
        pageIndicator!!.visibility = View.GONE
    }

    /**
     * Opens fullscreen playback with the media and its current position; the result comes back to
     * the launcher registered in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoFullscreenEvent) {
        val intent = Intent(getContext(), VideoFullscreenActivity::class.java)
        intent.putExtra("media", event.media)
        intent.putExtra("media_position", event.position)
        videoFullscreenLauncher!!.launch(intent)
    }

    companion object {
        const val zeroValue = 0
    }
}
