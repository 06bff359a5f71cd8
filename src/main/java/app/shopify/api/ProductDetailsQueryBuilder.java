/*
 * Writes the field selection for a single product into the product query's StringBuilder: prices,
 * text fields, metafields, collections, options, media, images and variants. The metafield
 * identifiers are gathered at call time from three sources. Two are the preorder JSON and the
 * size-chart JSON from FeatureSettings, each parsed with Gson and a Joda DateTime adapter. The
 * third is the product info blocks in the AppSettings cached through CacheHelper. The two JSON
 * sources are parsed inside empty catch blocks, so malformed JSON only shortens the identifier
 * list. The app-settings loop has no such guard. The collections, media, images and variants
 * connections are each requested with first set to 250.
 */
package app.shopify.api;

import android.text.TextUtils;

import com.fatboyindustrial.gsonjodatime.DateTimeConverter;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;

import app.checkout.ArticleListTypeToken2;
import app.checkout.CacheHelper;
import app.checkout.ProductListTypeToken2;
import app.model.AppSettings;
import converters.JodaTypes;
import model.FeatureSettings;
import model.ProductInfoBlock;
import preorder.Preorder;
import queries.VariantFieldsDefinition;
import rules.DisplayRule;
import sizechart.SizeChart;

public class ProductDetailsQueryBuilder implements com.shopify.buy3.b_2.v7_2 {
    @Override
    public void a(com.shopify.buy3.b_2.u7_2 productQuery) {
        productQuery.b("priceRange");
        productQuery.a.append('{');
        StringBuilder priceRange = productQuery.a;
        // The helper receives minVariantPrice, '{', currencyCode and ','; the next line adds
        // amount and the '}' that ends that block, and the line after it closes priceRange.
        androidx.constraintlayout.core.state.q_2.a(priceRange, "minVariantPrice", '{', "currencyCode", ',');
        priceRange.append("amount").append('}');
        productQuery.a.append('}');
        productQuery.b("compareAtPriceRange");
        productQuery.a.append('{');
        StringBuilder compareAtPriceRange = productQuery.a;
        androidx.constraintlayout.core.state.q_2.a(compareAtPriceRange, "minVariantPrice", '{', "currencyCode", ',');
        compareAtPriceRange.append("amount").append('}');
        productQuery.a.append('}');
        productQuery.b("descriptionHtml");
        productQuery.b("title");
        productQuery.b("handle");
        productQuery.b("onlineStoreUrl");
        productQuery.b("availableForSale");
        productQuery.b("tags");
        // metafields requested for preorders, size charts and the product page settings
        ArrayList<com.shopify.buy3.b_2.r4_2> identifiers = new ArrayList<>();
        // An empty or null string skips parsing entirely, so preorders stays empty and adds no
        // identifiers.
        String preorderJson = FeatureSettings.getPreorderJson("preorder", "preOrders");
        ArrayList<Preorder> preorders = new ArrayList<>();
        if (!TextUtils.isEmpty(preorderJson)) {
            try {
                Type listType = new ProductListTypeToken2().b;
                GsonBuilder gsonBuilder = new GsonBuilder();
                Type dateTimeType = JodaTypes.DATE_TIME;
                // The adapter must be registered before create(), because the Gson instance is
                // built from the builder's state at that moment.
                gsonBuilder.registerTypeAdapter(dateTimeType, new DateTimeConverter());
                preorders = (ArrayList<Preorder>) gsonBuilder.create().fromJson(preorderJson, listType);
                // An exception anywhere in this loop ends it, but any identifiers already added
                // before the failure stay in the list.
                for (Preorder preorder : preorders) {
                    // A preorder's own metafield counts only when its owner type equals "PRODUCT"
                    // exactly, while the rule check below ignores case.
                    if (preorder.getMetafield() != null && "PRODUCT".equals(preorder.getMetafield().getOwnerType())) {
                        identifiers.add(new com.shopify.buy3.b_2.r4_2(preorder.getMetafield().getNamespace(), preorder.getMetafield().getKey()));
                    }
                    if (preorder.getRules() != null && !preorder.getRules().isEmpty()) {
                        for (DisplayRule rule : preorder.getRules()) {
                            // Only rules of type "metafield" whose metafield is owned by the
                            // product contribute, and each one adds a namespace-and-key
                            // identifier.
                            if ("metafield".equals(rule.getType()) && "PRODUCT".equalsIgnoreCase(rule.getMetafield().getOwnerType())) {
                                identifiers.add(new com.shopify.buy3.b_2.r4_2(rule.getMetafield().getNamespace(), rule.getMetafield().getKey()));
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // Size charts add identifiers only through their rules, using the same metafield and
        // PRODUCT test as the preorder rules.
        String sizeChartJson = FeatureSettings.getSizeChartJson("sizechart", "sizeCharts");
        ArrayList<SizeChart> sizeCharts = new ArrayList<>();
        if (!TextUtils.isEmpty(sizeChartJson)) {
            try {
                Type listType = new ArticleListTypeToken2().b;
                GsonBuilder gsonBuilder = new GsonBuilder();
                Type dateTimeType = JodaTypes.DATE_TIME;
                gsonBuilder.registerTypeAdapter(dateTimeType, new DateTimeConverter());
                sizeCharts = (ArrayList<SizeChart>) gsonBuilder.create().fromJson(sizeChartJson, listType);
                for (SizeChart sizeChart : sizeCharts) {
                    if (sizeChart.getRules() != null && !sizeChart.getRules().isEmpty()) {
                        for (DisplayRule rule : sizeChart.getRules()) {
                            if ("metafield".equals(rule.getType()) && "PRODUCT".equalsIgnoreCase(rule.getMetafield().getOwnerType())) {
                                identifiers.add(new com.shopify.buy3.b_2.r4_2(rule.getMetafield().getNamespace(), rule.getMetafield().getKey()));
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        CacheHelper cacheHelper = CacheHelper.getInstance(io.realm.n0_2.b0());
        AppSettings appSettings = cacheHelper.getAppSettings();
        // A null AppSettings, a null block list or an empty block list adds nothing.
        if (appSettings != null && appSettings.getProductInfoBlocks() != null && !appSettings.getProductInfoBlocks().isEmpty()) {
            for (ProductInfoBlock block : (io.realm.x0_2<ProductInfoBlock>) appSettings.getProductInfoBlocks()) {
                // The primary and secondary sources are checked separately, so one block can add
                // two identifiers; METAFIELD and PAGEREF_METAFIELD are both matched ignoring case.
                if (block.getPrimarySource() != null && ("METAFIELD".equalsIgnoreCase(block.getPrimarySource().getSourceType())
                        || "PAGEREF_METAFIELD".equalsIgnoreCase(block.getPrimarySource().getSourceType()))) {
                    identifiers.add(new com.shopify.buy3.b_2.r4_2(block.getPrimarySource().getNamespace(), block.getPrimarySource().getKey()));
                }
                if (block.getSecondarySource() != null && ("METAFIELD".equalsIgnoreCase(block.getSecondarySource().getSourceType())
                        || "PAGEREF_METAFIELD".equalsIgnoreCase(block.getSecondarySource().getSourceType()))) {
                    identifiers.add(new com.shopify.buy3.b_2.r4_2(block.getSecondarySource().getNamespace(), block.getSecondarySource().getKey()));
                }
            }
        }
        // Identifiers are not de-duplicated, so a namespace and key named by several sources
        // appears in the list more than once.
        productQuery.b("metafields");
        productQuery.a.append("(identifiers:");
        productQuery.a.append('[');
        String separator = "";
        // The separator starts empty and becomes a comma after the first entry. Three identifiers
        // give a, b and c joined by commas inside the brackets, and none gives "[]".
        for (com.shopify.buy3.b_2.r4_2 identifier : identifiers) {
            productQuery.a.append(separator);
            identifier.a(productQuery.a);
            separator = ",";
        }
        productQuery.a.append(']');
        productQuery.a.append(')');
        productQuery.a.append('{');
        com.shopify.buy3.b_2.y5_2 metafieldQuery = new com.shopify.buy3.b_2.y5_2(productQuery.a);
        metafieldQuery.b("namespace");
        metafieldQuery.b("key");
        metafieldQuery.b("value");
        metafieldQuery.b("type");
        metafieldQuery.b("description");
        productQuery.a.append('}');
        productQuery.b("collections");
        StringBuilder collections = productQuery.a;
        HashSet<String> collectionsArgs = new HashSet<>();
        // The value is fixed at 250, so the argument branch is the one taken: the helper gets '(',
        // "first" and ':', and 250 is appended after it.
        Integer collectionsFirst = 250;
        // each flag stays 1 while no argument list has been opened
        int variantsArgsEmpty = 1;
        int collectionsArgsEmpty;
        if (collectionsFirst != null) {
            if (!collectionsArgs.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            androidx.constraintlayout.core.state.m_2.a(collections, '(', "first", ':');
            productQuery.a.append(collectionsFirst);
            collectionsArgsEmpty = 0;
        } else {
            collectionsArgsEmpty = 1;
        }
        // The ')' is written only when the argument list was opened, matching the '(' written
        // above.
        if (collectionsArgsEmpty == 0) {
            collections.append(')');
        }
        productQuery.a.append('{');
        StringBuilder collectionEdges = productQuery.a;
        collectionEdges.append("edges");
        collectionEdges.append('{');
        collectionEdges.append("node");
        collectionEdges.append('{');
        // From collections, only each node's title is requested.
        new com.shopify.buy3.b_2.i2_2(collectionEdges).b("title");
        collectionEdges.append('}').append('}');
        productQuery.a.append('}');
        productQuery.b("options");
        productQuery.a.append('{');
        com.shopify.buy3.b_2.s7_2 optionQuery = new com.shopify.buy3.b_2.s7_2(productQuery.a);
        optionQuery.b("name");
        optionQuery.b("values");
        productQuery.a.append('}');
        productQuery.b("productType");
        productQuery.b("vendor");
        productQuery.b("description");
        // This compareAtPriceRange, and the priceRange after it, ask for both the minimum and the
        // maximum variant price, whereas the blocks near the top ask only for the minimum.
        productQuery.b("compareAtPriceRange");
        productQuery.a.append('{');
        StringBuilder compareAtPriceRange2 = productQuery.a;
        androidx.constraintlayout.core.state.q_2.a(compareAtPriceRange2, "minVariantPrice", '{', "amount", ',');
        compareAtPriceRange2.append("currencyCode");
        compareAtPriceRange2.append('}');
        compareAtPriceRange2.append(',');
        compareAtPriceRange2.append("maxVariantPrice");
        androidx.constraintlayout.core.state.n_2.a(compareAtPriceRange2, '{', "amount", ',', "currencyCode");
        compareAtPriceRange2.append('}');
        productQuery.a.append('}');
        productQuery.b("priceRange");
        productQuery.a.append('{');
        StringBuilder priceRange2 = productQuery.a;
        androidx.constraintlayout.core.state.q_2.a(priceRange2, "minVariantPrice", '{', "amount", ',');
        priceRange2.append("currencyCode");
        priceRange2.append('}');
        priceRange2.append(',');
        priceRange2.append("maxVariantPrice");
        // Here amount and currencyCode come in the reverse order of the compareAtPriceRange block;
        // field order inside a GraphQL selection does not change what is returned.
        androidx.constraintlayout.core.state.n_2.a(priceRange2, '{', "currencyCode", ',', "amount");
        priceRange2.append('}');
        productQuery.a.append('}');
        productQuery.b("media");
        StringBuilder media = productQuery.a;
        HashSet<String> mediaArgs = new HashSet<>();
        Integer mediaFirst = 250;
        int mediaArgsEmpty;
        if (mediaFirst != null) {
            if (!mediaArgs.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            androidx.constraintlayout.core.state.m_2.a(media, '(', "first", ':');
            productQuery.a.append(mediaFirst);
            mediaArgsEmpty = 0;
        } else {
            mediaArgsEmpty = 1;
        }
        if (mediaArgsEmpty == 0) {
            media.append(')');
        }
        productQuery.a.append('{');
        StringBuilder mediaEdges = productQuery.a;
        mediaEdges.append("edges");
        mediaEdges.append('{');
        mediaEdges.append("node");
        mediaEdges.append('{');
        // Each media type name passed to mediaQuery.c is followed by that type's own fields:
        // ExternalVideo, Model3d, Video and MediaImage.
        com.shopify.buy3.b_2.t5_2 mediaQuery = new com.shopify.buy3.b_2.t5_2(mediaEdges);
        mediaQuery.c("ExternalVideo");
        com.shopify.buy3.b_2.h4_2 externalVideo = new com.shopify.buy3.b_2.h4_2(mediaEdges);
        externalVideo.b("embeddedUrl");
        externalVideo.b("mediaContentType");
        externalVideo.b("previewImage");
        mediaEdges.append('{');
        com.shopify.buy3.b_2.w4_2 externalVideoPreview = new com.shopify.buy3.b_2.w4_2(mediaEdges);
        externalVideoPreview.b("id");
        externalVideoPreview.d();
        // The first brace closes previewImage, and the second closes the ExternalVideo block.
        mediaEdges.append('}');
        mediaEdges.append('}');
        mediaQuery.c("Model3d");
        com.shopify.buy3.b_2.a6_2 model3d = new com.shopify.buy3.b_2.a6_2(mediaEdges);
        model3d.b("previewImage");
        mediaEdges.append('{');
        com.shopify.buy3.b_2.w4_2 model3dPreview = new com.shopify.buy3.b_2.w4_2(mediaEdges);
        model3dPreview.b("id");
        model3dPreview.d();
        mediaEdges.append('}');
        model3d.b("sources");
        // Model3d sources ask for url and format; Video sources further down also ask for height
        // and width.
        androidx.constraintlayout.core.state.n_2.a(mediaEdges, '{', "url", ',', "format");
        mediaEdges.append('}');
        mediaEdges.append('}');
        mediaQuery.c("Video");
        com.shopify.buy3.b_2.ia_2 video = new com.shopify.buy3.b_2.ia_2(mediaEdges);
        video.b("previewImage");
        mediaEdges.append('{');
        com.shopify.buy3.b_2.w4_2 videoPreview = new com.shopify.buy3.b_2.w4_2(mediaEdges);
        videoPreview.b("id");
        videoPreview.d();
        mediaEdges.append('}');
        video.b("sources");
        androidx.constraintlayout.core.state.n_2.a(mediaEdges, '{', "url", ',', "height");
        androidx.constraintlayout.core.state.n_2.a(mediaEdges, ',', "width", ',', "format");
        mediaEdges.append('}');
        mediaEdges.append('}');
        mediaQuery.c("MediaImage");
        com.shopify.buy3.b_2.s5_2 mediaImage = new com.shopify.buy3.b_2.s5_2(mediaEdges);
        mediaImage.b("previewImage");
        mediaEdges.append('{');
        com.shopify.buy3.b_2.w4_2 mediaImagePreview = new com.shopify.buy3.b_2.w4_2(mediaEdges);
        mediaImagePreview.b("id");
        mediaImagePreview.d();
        mediaEdges.append('}');
        mediaImage.b("image");
        mediaEdges.append('{');
        com.shopify.buy3.b_2.w4_2 mediaImageImage = new com.shopify.buy3.b_2.w4_2(mediaEdges);
        mediaImageImage.b("id");
        mediaImageImage.d();
        // These four braces close image, the MediaImage block, node and edges; the next line
        // closes media.
        mediaEdges.append('}').append('}').append('}').append('}');
        productQuery.a.append('}');
        productQuery.b("featuredImage");
        productQuery.a.append('{');
        com.shopify.buy3.b_2.w4_2 imageQuery = new com.shopify.buy3.b_2.w4_2(productQuery.a);
        imageQuery.b("id");
        // Unlike the other image selections, which call d, the featured image passes f_2.l to e.
        imageQuery.e(androidx.constraintlayout.core.state.f_2.l);
        productQuery.a.append('}');
        productQuery.b("images");
        StringBuilder images = productQuery.a;
        HashSet<String> imagesArgs = new HashSet<>();
        Integer imagesFirst = 250;
        int imagesArgsEmpty;
        if (imagesFirst != null) {
            if (!imagesArgs.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            androidx.constraintlayout.core.state.m_2.a(images, '(', "first", ':');
            productQuery.a.append(imagesFirst);
            imagesArgsEmpty = 0;
        } else {
            imagesArgsEmpty = 1;
        }
        if (imagesArgsEmpty == 0) {
            images.append(')');
        }
        productQuery.a.append('{');
        StringBuilder imageEdges = productQuery.a;
        imageEdges.append("edges");
        imageEdges.append('{');
        imageEdges.append("node");
        imageEdges.append('{');
        com.shopify.buy3.b_2.w4_2 image = new com.shopify.buy3.b_2.w4_2(imageEdges);
        image.b("id");
        image.d();
        imageEdges.append('}').append('}');
        productQuery.a.append('}');
        productQuery.b("variants");
        StringBuilder variants = productQuery.a;
        HashSet<String> variantsArgs = new HashSet<>();
        Integer variantsFirst = 250;
        // Variants alone use the flag declared near the top of the method, which starts at 1 and
        // is cleared here once the argument is written.
        if (variantsFirst != null) {
            if (!variantsArgs.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            androidx.constraintlayout.core.state.m_2.a(variants, '(', "first", ':');
            productQuery.a.append(variantsFirst);
            variantsArgsEmpty = 0;
        }
        if (variantsArgsEmpty == 0) {
            variants.append(')');
        }
        productQuery.a.append('{');
        StringBuilder variantEdges = productQuery.a;
        variantEdges.append("edges");
        variantEdges.append('{');
        VariantFieldsDefinition variantFields = VariantFieldsDefinition.PRODUCT_VARIANT_ATTRIBUTES;
        variantEdges.append("node");
        variantEdges.append('{');
        // The variant fields come from VariantFieldsDefinition.PRODUCT_VARIANT_ATTRIBUTES, so
        // changing that definition changes each variant node requested here.
        variantFields.a(new com.shopify.buy3.b_2.a8_2(variantEdges));
        // This closes node and edges; the following line closes variants, the last brace this
        // method writes.
        variantEdges.append('}').append('}');
        productQuery.a.append('}');
    }
}
