/*
 * Writes GraphQL text into one shared StringBuilder: each writer opens its field, runs the app's
 * definition on a nested writer and then closes the brace. Answers are read generically: fill
 * walks every JSON field, value converts scalars by key name, and make or byType picks a response
 * class by __typename, else by key. The SDK's response classes instead type each field from the
 * schema and throw SchemaViolationError on a field they do not declare. Here any field is stored,
 * and objects that are not recognised become Storefront.Fields.
 */
package com.shopify.buy3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import app.query.ArgumentList;
import graphql.QueryField;
import graphql.ResponseObject;
import graphsupport.AddressInput;
import q8.InputValue;

/**
 * Stand-in for the Storefront schema class of the Shopify Mobile Buy SDK under the obfuscated
 * names the app uses, written from its callers. Query writers (built on the shared StringBuilder)
 * append GraphQL text; node and interface writers start with "id" or "__typename" as the schema
 * asks. Response types are built from the JSON "data" a storefront answers: each keeps its fields
 * by response key, nested objects turned into their own response types.
 */
public class b_2 {

    public static e8_2 b(f8_2 def) {
        return Storefront.query(def);
    }

    public static e8_2 c(List<?> directives, f8_2 def) {
        return Storefront.query(directives, def);
    }

    /** Writes "mutation", the directives and the root selection that def fills. */
    public static f6_2 a(List<?> directives, g6_2 def) {
        StringBuilder builder = new StringBuilder("mutation");
        for (Object directive : directives) {
            builder.append(' ').append(directive);
        }
        builder.append('{');
        f6_2 mutation = new f6_2(builder);
        def.g(mutation);
        builder.append('}');
        return mutation;
    }

    // ---- answered JSON to response objects

    /** Puts every answered field of json into r; objects are made by make(key, object). */
    static void fill(ResponseObject r, JsonObject json, BiFunction<String, JsonObject, Object> make) {
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            r.responseData.put(entry.getKey(), value(entry.getKey(), entry.getValue(), make));
        }
    }

    /**
     * One answered value: lists element by element; "id" as an id, dates (keys ending "At") as
     * DateTime, country and currency codes as their enum types, amounts as text.
     */
    static Object value(String key, JsonElement e, BiFunction<String, JsonObject, Object> make) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement element : e.getAsJsonArray()) {
                list.add(value(key, element, make));
            }
            return list;
        }
        if (e.isJsonObject()) {
            return make.apply(key, e.getAsJsonObject());
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        // Any number except an amount becomes Integer when whole and within int range, else
        // Double. The SDK reads Int fields as Integer and Float fields as Double, so a percentage
        // answered as 15 gives Integer 15 here but 15.0 in the SDK. An answer of 12.5 gives Double
        // 12.5, and 3000000000 gives Double because it is above Integer.MAX_VALUE.
        if (p.isNumber() && !key.equals("amount")) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) <= Integer.MAX_VALUE ? (Object) (int) d : (Object) d;
        }
        String s = p.getAsString();
        if (key.equals("id")) {
            return new AddressInput(s);
        }
        // Every string under a key ending in At becomes a Joda DateTime, whatever the field. The
        // SDK parses only the fields the schema types as DateTime.
        if (key.endsWith("At")) {
            return new DateTime(s);
        }
        // Keys starting with countryCode, and each element of the shipsToCountries list (list
        // elements are converted under their list's key), become p2_2 wrappers rather than SDK
        // enum constants.
        if (key.startsWith("countryCode") || key.equals("shipsToCountries")) {
            return p2_2.fromGraphQl(s);
        }
        if (key.equals("currencyCode")) {
            return v2_2.fromGraphQl(s);
        }
        return s;
    }

    /** The response type of an object answered under key, by its __typename when it has one. */
    static Object make(String key, JsonObject o) {
        // Chooses by __typename first, so a typed object ignores its key. Without a type name, a
        // listed key picks its class. An object with edges becomes a Connection whose nodes are
        // made under the key node, one with both amount and currencyCode becomes money g7_2, and
        // anything else becomes Storefront.Fields.
        if (o.has("__typename")) {
            return byType(o);
        }
        switch (key) {
            case "checkout": return new x0_2(o);
            case "customer": return new w2_2(o);
            case "product":
            case "productRecommendations": return new j7_2(o);
            case "collection": return new f2_2(o);
            case "blog": return new p_2(o);
            case "articleByHandle": return new f_2(o);
            case "page": return new w6_2(o);
            case "shop": return new d9_2(o);
            case "payment": return new c7_2(o);
            case "order": return new Storefront.Order(o);
            case "variant": return new Storefront.ProductVariant(o);
            case "shippingAddress":
            case "defaultAddress":
            case "customerAddress": return new g5_2(o);
            case "shippingLine":
            case "shippingRates": return new c9_2(o);
            case "availableShippingRates": return new Storefront.AvailableShippingRates(o);
            case "checkoutUserErrors":
            case "userErrors": return new e2_2(o);
            case "customerUserErrors": return new t3_2(o);
            case "customerAccessToken": return new x2_2(o);
            case "pageInfo": return new z6_2(o);
            case "image":
            case "featuredImage":
            case "previewImage": return new Storefront.Image(o);
            case "appliedGiftCards": return new c_2(o);
            case "products": return new l7_2(o);
            case "collections": return new g2_2(o);
            case "addresses": return new h5_2(o);
            case "orders": return new m6_2(o);
            case "articles": return new Storefront.Connection<>(o, edge -> new Storefront.Edge<>(edge, f_2::new));
            case "variants": return new Storefront.Connection<>(o, edge -> new Storefront.Edge<>(edge, Storefront.ProductVariant::new));
            case "images": return new Storefront.Connection<>(o, edge -> new Storefront.Edge<>(edge, Storefront.Image::new));
            case "discountApplications": return new Storefront.Connection<>(o, a4_2::new);
            default:
                if (o.has("edges")) {
                    return new Storefront.Connection<>(o, edge -> new Storefront.Edge<>(edge, node -> make("node", node)));
                }
                return o.has("amount") && o.has("currencyCode") ? new g7_2(o) : new Storefront.Fields(o);
        }
    }

    /**
     * A __typename that is not listed gives Storefront.Fields. The SDK answers an unknown member
     * of an interface or union with an Unknown-prefixed class such as UnknownNode.
     */
    static Object byType(JsonObject o) {
        switch (o.get("__typename").getAsString()) {
            case "Checkout": return new x0_2(o);
            case "Product": return new j7_2(o);
            case "Collection": return new f2_2(o);
            case "Article": return new f_2(o);
            case "Blog": return new p_2(o);
            case "Page": return new w6_2(o);
            case "Payment": return new c7_2(o);
            case "MailingAddress": return new g5_2(o);
            case "Order": return new Storefront.Order(o);
            case "ProductVariant": return new Storefront.ProductVariant(o);
            case "CheckoutLineItem": return new p1_2(o);
            case "MoneyV2": return new g7_2(o);
            case "PricingPercentageValue": return new d6_2(o);
            case "DiscountCodeApplication": return new e4_2(o);
            case "AutomaticDiscountApplication":
            case "ManualDiscountApplication":
            case "ScriptDiscountApplication": return new Storefront.DiscountApplication(o);
            default: return new Storefront.Fields(o);
        }
    }

    // ---- definitions the app implements

    public interface f8_2 {
        void i(e8_2 query);
    }

    public interface g6_2 {
        void g(f6_2 mutation);
    }

    public interface j6_2 {
        void f(i6_2 node);
    }

    public interface b2_2 {
        void a(a2_2 checkout);
    }

    public interface v7_2 {
        void a(u7_2 product);
    }

    /** Variant definition; its writers are called by their own types. */
    public interface b8_2 {
    }

    public interface n7_2 {
        void b(m7_2 products);
    }

    public interface n3_2 {
        void h(m3_2 customer);
    }

    /** Gift card definition; its writers are called by their own types. */
    public interface e_2 {
    }

    // ---- query writers

    /** Query root. */
    public static class e8_2 extends QueryField<e8_2> {
        public e8_2(StringBuilder a) {
            super(a);
        }

        /** product(handle:) */
        public e8_2 d(String handle, v7_2 def) {
            b("product");
            a.append("(handle:");
            QueryField.a(a, handle);
            a.append("){");
            def.a(new u7_2(a));
            a.append('}');
            return this;
        }

        /** node(id:) */
        public e8_2 e(AddressInput id, j6_2 def) {
            b("node");
            a.append("(id:");
            QueryField.a(a, id.value);
            a.append("){");
            def.f(new i6_2(a));
            a.append('}');
            return this;
        }

        public e8_2 node(AddressInput id, j6_2 def) {
            return e(id, def);
        }

        /** nodes(ids:[...]) */
        public e8_2 f(List<?> ids, j6_2 def) {
            b("nodes");
            a.append("(ids:[");
            String separator = "";
            for (Object id : ids) {
                a.append(separator);
                QueryField.a(a, id.toString());
                separator = ",";
            }
            a.append("]){");
            def.f(new i6_2(a));
            a.append('}');
            return this;
        }

        public e8_2 nodes(List<?> ids, j6_2 def) {
            return f(ids, def);
        }

        /** products(...) */
        public e8_2 g(b_3 args, n7_2 def) {
            b("products");
            a_2 arguments = new a_2(this);
            args.b(arguments);
            if (!arguments.empty) {
                a.append(')');
            }
            a.append('{');
            def.b(new m7_2(a));
            a.append('}');
            return this;
        }

        public static class a_2 extends ArgumentList {
            public final e8_2 this$0;

            public a_2(e8_2 query) {
                super(query.a);
                this$0 = query;
            }
        }

        public interface b_3 {
            void b(a_2 args);
        }
    }

    /** Mutation root. */
    public static class f6_2 extends QueryField<f6_2> {
        public f6_2(StringBuilder a) {
            super(a);
        }
    }

    /** Node: answers its type name and id; fragments pick the type's fields. */
    public static class i6_2 extends QueryField<i6_2> {
        public i6_2(StringBuilder a) {
            super(a);
            b("__typename");
            b("id");
        }

        public i6_2 d(b2_2 def) {
            c("Checkout");
            def.a(new a2_2(a));
            a.append('}');
            return this;
        }

        public i6_2 e(v7_2 def) {
            c("Product");
            def.a(new u7_2(a));
            a.append('}');
            return this;
        }

        public i6_2 onArticle(Storefront.ArticleQueryDefinition def) {
            c("Article");
            def.define(new j_2(a));
            a.append('}');
            return this;
        }
    }

    /** Checkout. */
    public static class a2_2 extends QueryField<a2_2> {
        public a2_2(StringBuilder a) {
            super(a);
            b("id");
        }

        public a2_2 d(Storefront.CheckoutBuyerIdentityQueryDefinition def) {
            b("buyerIdentity");
            a.append('{');
            def.define(new Storefront.CheckoutBuyerIdentityQuery(a));
            a.append('}');
            return this;
        }
    }

    /** Checkout line item connection. */
    public static class r1_2 extends QueryField<r1_2> {
        public r1_2(StringBuilder a) {
            super(a);
        }

        public r1_2 d(Storefront.CheckoutLineItemEdgeQueryDefinition def) {
            b("edges");
            a.append('{');
            def.define(new Storefront.CheckoutLineItemEdgeQuery(a));
            a.append('}');
            return this;
        }
    }

    /** Product. */
    public static class u7_2 extends QueryField<u7_2> {
        public u7_2(StringBuilder a) {
            super(a);
            b("id");
        }
    }

    /** Product variant. */
    public static class a8_2 extends QueryField<a8_2> {
        public a8_2(StringBuilder a) {
            super(a);
            b("id");
        }
    }

    /** Product connection. */
    public static class m7_2 extends QueryField<m7_2> {
        public m7_2(StringBuilder a) {
            super(a);
        }
    }

    /** Product option. */
    public static class s7_2 extends QueryField<s7_2> {
        public s7_2(StringBuilder a) {
            super(a);
            b("id");
        }
    }

    /** Metafield. */
    public static class y5_2 extends QueryField<y5_2> {
        public y5_2(StringBuilder a) {
            super(a);
            b("id");
        }
    }

    /** Media (interface). */
    public static class t5_2 extends QueryField<t5_2> {
        public t5_2(StringBuilder a) {
            super(a);
            b("__typename");
        }
    }

    /** External video. */
    public static class h4_2 extends QueryField<h4_2> {
        public h4_2(StringBuilder a) {
            super(a);
            b("id");
        }
    }

    /** 3d model. */
    public static class a6_2 extends QueryField<a6_2> {
        public a6_2(StringBuilder a) {
            super(a);
            b("id");
        }
    }

    /** Video. */
    public static class ia_2 extends QueryField<ia_2> {
        public ia_2(StringBuilder a) {
            super(a);
            b("id");
        }
    }

    /** Media image. */
    public static class s5_2 extends QueryField<s5_2> {
        public s5_2(StringBuilder a) {
            super(a);
            b("id");
        }
    }

    /** Image: d() its url, e(def) its url with arguments. */
    public static class w4_2 extends QueryField<w4_2> {
        public w4_2(StringBuilder a) {
            super(a);
        }

        public w4_2 d() {
            b("url");
            return this;
        }

        public w4_2 e(Storefront.ImageUrlArgumentsDefinition def) {
            b("url");
            ArgumentList arguments = new ArgumentList(a);
            def.define(arguments);
            if (!arguments.empty) {
                a.append(')');
            }
            return this;
        }
    }

    /** Collection. */
    public static class i2_2 extends QueryField<i2_2> {
        public i2_2(StringBuilder a) {
            super(a);
            b("id");
        }

        /** products(...) */
        public i2_2 d(b_3 args, n7_2 def) {
            b("products");
            a_2 arguments = new a_2(this);
            args.a(arguments);
            if (!arguments.empty) {
                a.append(')');
            }
            a.append('{');
            def.b(new m7_2(a));
            a.append('}');
            return this;
        }

        public static class a_2 extends ArgumentList {
            public final i2_2 this$0;

            public a_2(i2_2 query) {
                super(query.a);
                this$0 = query;
            }
        }

        public interface b_3 {
            void a(a_2 args);
        }
    }

    /** Blog. */
    public static class s_2 extends QueryField<s_2> {
        public s_2(StringBuilder a) {
            super(a);
            b("id");
        }

        /** The argument list of the field just started. */
        public class a_2 extends ArgumentList {
            public a_2(StringBuilder builder) {
                super(builder);
            }
        }
    }

    /** Article. */
    public static class j_2 extends QueryField<j_2> {
        public j_2(StringBuilder a) {
            super(a);
            b("id");
        }

        public j_2 title() {
            b("title");
            return this;
        }

        public j_2 contentHtml() {
            b("contentHtml");
            return this;
        }
    }

    /** Mailing address: d() its id. */
    public static class k5_2 extends QueryField<k5_2> {
        public k5_2(StringBuilder a) {
            super(a);
        }

        public k5_2 d() {
            b("id");
            return this;
        }
    }

    /** Customer. */
    public static class m3_2 extends QueryField<m3_2> {
        public m3_2(StringBuilder a) {
            super(a);
        }
    }

    /** Order. */
    public static class u6_2 extends QueryField<u6_2> {
        public u6_2(StringBuilder a) {
            super(a);
            b("id");
        }
    }

    /** Applied gift card. */
    public static class d_2 extends QueryField<d_2> {
        public d_2(StringBuilder a) {
            super(a);
            b("id");
        }
    }

    /** Discount application (interface). */
    public static class b4_2 extends QueryField<b4_2> {
        public b4_2(StringBuilder a) {
            super(a);
            b("__typename");
        }
    }

    /** Pricing value (union). */
    public static class i7_2 extends QueryField<i7_2> {
        public i7_2(StringBuilder a) {
            super(a);
            b("__typename");
        }
    }

    /** Shop. */
    public static class g9_2 extends QueryField<g9_2> {
        public g9_2(StringBuilder a) {
            super(a);
        }
    }

    /** Country. */
    public static class q2_2 extends QueryField<q2_2> {
        public q2_2(StringBuilder a) {
            super(a);
        }
    }

    // ---- enums and inputs

    public enum k_2 {
        PUBLISHED_AT
    }

    /** Product collection sort key (see Storefront.ProductCollectionSortKeys). */
    public static class k7_2 {
        public final String name;

        protected k7_2(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** Product sort key (see Storefront.ProductSortKeys). */
    public interface w7_2 {
    }

    /** Country code. */
    public static final class p2_2 {
        public final String code;

        private p2_2(String code) {
            this.code = code;
        }

        /**
         * This is a plain class rather than the SDK's CountryCode enum. Any text is wrapped, even
         * a code the SDK would map to UNKNOWN_VALUE. Because equals is not overridden, two parses
         * of the same code are neither == nor equal, so compare their code fields.
         */
        public static p2_2 fromGraphQl(String code) {
            return code == null ? null : new p2_2(code);
        }

        @Override
        public String toString() {
            return code;
        }
    }

    /** Currency code. */
    public static final class v2_2 {
        public final String code;

        private v2_2(String code) {
            this.code = code;
        }

        /**
         * Works like p2_2 for currency codes: any text is wrapped, and two parses of one code are
         * not equal, unlike the SDK's CurrencyCode enum constants.
         */
        public static v2_2 fromGraphQl(String code) {
            return code == null ? null : new v2_2(code);
        }

        @Override
        public String toString() {
            return code;
        }
    }

    static <T> InputValue<T> unset() {
        return new InputValue<>(null, false);
    }

    /** Writes the given fields of an input object: {name:value,...}. */
    static void writeInput(StringBuilder builder, Object... namesAndValues) {
        builder.append('{');
        String separator = "";
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            if (value instanceof InputValue) {
                if (!((InputValue<?>) value).h) {
                    continue;
                }
                value = ((InputValue<?>) value).a;
            }
            builder.append(separator).append(namesAndValues[i]).append(':');
            if (value instanceof String) {
                QueryField.a(builder, (String) value);
            } else {
                builder.append(value);
            }
            separator = ",";
        }
        builder.append('}');
    }

    /** Checkout line item input. */
    public static class u1_2 {
        public final int quantity;
        public final AddressInput variantId;

        public u1_2(int quantity, AddressInput variantId) {
            this.quantity = quantity;
            this.variantId = variantId;
        }

        public void a(StringBuilder builder) {
            writeInput(builder, "quantity", quantity, "variantId", variantId.value);
        }
    }

    /** Metafield identifier input. */
    public static class r4_2 {
        public final String namespace;
        public final String key;

        public r4_2(String namespace, String key) {
            this.namespace = namespace;
            this.key = key;
        }

        public void a(StringBuilder builder) {
            writeInput(builder, "namespace", namespace, "key", key);
        }
    }

    /** Attribute input. */
    public static class m_2 {
        public final String key;
        public final String value;

        public m_2(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public void a(StringBuilder builder) {
            writeInput(builder, "key", key, "value", value);
        }
    }

    /** Buyer identity input. */
    public static class b1_2 {
        public final p2_2 a;

        public b1_2(p2_2 countryCode) {
            this.a = countryCode;
        }
    }

    /** Checkout create input: a email, h lineItems, i shippingAddress, j note, k customAttributes, l allowPartialAddresses, m presentmentCurrencyCode, n buyerIdentity. */
    public static class f1_2 {
        /**
         * f1_2, like y0_2, y2_2, i3_2, b1_2 and c6_2, has no method that writes it into a query,
         * unlike u1_2 here and the SDK's input classes, whose appendTo writes their defined
         * fields.
         */
        public InputValue<String> a = unset();
        public InputValue<List<u1_2>> h = unset();
        public InputValue<j5> i = unset();
        public InputValue<String> j = unset();
        public InputValue<List<m_2>> k = unset();
        public InputValue<Boolean> l = unset();
        public InputValue<v2_2> m = unset();
        public InputValue<b1_2> n = unset();
    }

    /** Checkout attributes update input: a note, h customAttributes, i allowPartialAddresses. */
    public static class y0_2 {
        public InputValue<String> a = unset();
        public InputValue<List<m_2>> h = unset();
        public InputValue<Boolean> i = unset();
    }

    /** Customer access token create input: a email, h password. */
    public static class y2_2 {
        public final String a;
        public final String h;

        public y2_2(String email, String password) {
            this.a = email;
            this.h = password;
        }
    }

    /** Customer create input: a email, h password, i firstName, j lastName, k phone, l acceptsMarketing. */
    public static class i3_2 {
        public final String a;
        public final String h;
        public InputValue<String> i = unset();
        public InputValue<String> j = unset();
        public InputValue<String> k = unset();
        public InputValue<Boolean> l = unset();

        public i3_2(String email, String password) {
            this.a = email;
            this.h = password;
        }
    }

    /** Customer update input: a firstName, h lastName, i password, j phone. */
    public static class r3_2 {
        public InputValue<String> a = unset();
        public InputValue<String> h = unset();
        public InputValue<String> i = unset();
        public InputValue<String> j = unset();

        public void a(StringBuilder builder) {
            writeInput(builder, "firstName", a, "lastName", h, "password", i, "phone", j);
        }
    }

    /**
     * Mailing address input: fields a address1, h address2, i city, j company, k country,
     * l firstName, m lastName, n phone, o province, p zip; b(..)..k(..) set them in that order.
     */
    public static class j5 {
        public InputValue<String> a;
        public InputValue<String> h;
        public InputValue<String> i;
        public InputValue<String> j;
        public InputValue<String> k;
        public InputValue<String> l;
        public InputValue<String> m;
        public InputValue<String> n;
        public InputValue<String> o;
        public InputValue<String> p;

        public j5 b(String address1) { a = new InputValue<>(address1); return this; }
        public j5 c(String address2) { h = new InputValue<>(address2); return this; }
        public j5 d(String city) { i = new InputValue<>(city); return this; }
        public j5 e(String company) { j = new InputValue<>(company); return this; }
        public j5 f(String country) { k = new InputValue<>(country); return this; }
        public j5 g(String firstName) { l = new InputValue<>(firstName); return this; }
        public j5 h(String lastName) { m = new InputValue<>(lastName); return this; }
        public j5 i(String phone) { n = new InputValue<>(phone); return this; }
        public j5 j(String province) { o = new InputValue<>(province); return this; }
        public j5 k(String zip) { p = new InputValue<>(zip); return this; }

        public void a(StringBuilder builder) {
            writeInput(builder, "address1", given(a), "address2", given(h), "city", given(i), "company", given(j),
                    "country", given(k), "firstName", given(l), "lastName", given(m), "phone", given(n),
                    "province", given(o), "zip", given(p));
        }

        private static InputValue<String> given(InputValue<String> v) {
            return v == null ? unset() : v;
        }
    }

    /** Credit card payment input; the app only passes it along. */
    public static class s2_2 {
    }

    /** Money input. */
    public static class c6_2 {
        public final String a;
        public final v2_2 h;

        public c6_2(String amount, v2_2 currencyCode) {
            this.a = amount;
            this.h = currencyCode;
        }
    }

    // ---- responses

    /** Node: anything with an id. */
    public interface h6_2 {
        AddressInput getId();
    }

    /** Query root answer: n() blog, o() customer, q() node, r() nodes. */
    public static class d8_2 extends Storefront.QueryRoot {
        public d8_2(JsonObject json) {
            fill(this, json, b_2::make);
        }

        public p_2 n() {
            return (p_2) get("blog");
        }

        public w2_2 o() {
            return (w2_2) get("customer");
        }

        public h6_2 q() {
            return (h6_2) get("node");
        }

        public List<h6_2> r() {
            return (List<h6_2>) get("nodes");
        }
    }

    /** Mutation answer; each getter is one payload, alphabetical by mutation name. */
    public static class e6_2 extends ResponseObject {
        /**
         * Payloads not listed share c2_2 (any key starting with checkout) or s3_2, whereas the SDK
         * has one payload class per mutation. Fields those payloads add beyond the checkout, the
         * token or the user errors therefore have no getter here.
         */
        public e6_2(JsonObject json) {
            fill(this, json, (key, o) -> {
                switch (key) {
                    case "checkoutCreate": return new g1_2(o);
                    case "checkoutLineItemsReplace": return new y1_2(o);
                    case "checkoutGiftCardsAppend": return new o1_2(o);
                    case "customerAccessTokenCreate":
                    case "customerAccessTokenRenew": return new c3_2(o);
                    default: return key.startsWith("checkout") ? new c2_2(o) : new s3_2(o);
                }
            });
        }

        public c2_2 n() { return (c2_2) get("checkoutAttributesUpdateV2"); }
        public c2_2 o() { return (c2_2) get("checkoutCompleteWithTokenizedPaymentV3"); }
        public c2_2 p() { return (c2_2) get("checkoutCustomerAssociateV2"); }
        public c2_2 q() { return (c2_2) get("checkoutDiscountCodeApplyV2"); }
        public c2_2 r() { return (c2_2) get("checkoutDiscountCodeRemove"); }
        public c2_2 s() { return (c2_2) get("checkoutEmailUpdateV2"); }
        public c2_2 t() { return (c2_2) get("checkoutGiftCardRemoveV2"); }
        public o1_2 u() { return (o1_2) get("checkoutGiftCardsAppend"); }
        public c2_2 v() { return (c2_2) get("checkoutShippingAddressUpdateV2"); }
        public c2_2 w() { return (c2_2) get("checkoutShippingLineUpdate"); }
        public s3_2 x() { return (s3_2) get("customerAddressCreate"); }
        public s3_2 y() { return (s3_2) get("customerAddressDelete"); }
        public s3_2 z() { return (s3_2) get("customerAddressUpdate"); }
        public s3_2 A() { return (s3_2) get("customerCreate"); }
        public s3_2 B() { return (s3_2) get("customerDefaultAddressUpdate"); }
        public s3_2 C() { return (s3_2) get("customerRecover"); }
    }

    /** Checkout payload: n() checkout, o() checkoutUserErrors. */
    public static class c2_2 extends ResponseObject {
        public c2_2(JsonObject json) {
            fill(this, json, b_2::make);
        }

        public x0_2 n() {
            return (x0_2) get("checkout");
        }

        public List<e2_2> o() {
            return (List<e2_2>) get("checkoutUserErrors");
        }
    }

    /** checkoutCreate payload. */
    public static class g1_2 extends c2_2 {
        public g1_2(JsonObject json) {
            super(json);
        }
    }

    /** checkoutLineItemsReplace payload. */
    public static class y1_2 extends c2_2 {
        public y1_2(JsonObject json) {
            super(json);
        }
    }

    /** checkoutGiftCardsAppend payload. */
    public static class o1_2 extends c2_2 {
        public o1_2(JsonObject json) {
            super(json);
        }
    }

    /** Customer payload: n() customerUserErrors. */
    public static class s3_2 extends ResponseObject {
        public s3_2(JsonObject json) {
            fill(this, json, b_2::make);
        }

        public List<t3_2> n() {
            return (List<t3_2>) get("customerUserErrors");
        }
    }

    /** Customer access token payload. */
    public static class c3_2 extends s3_2 {
        public c3_2(JsonObject json) {
            super(json);
        }
    }

    /** Customer access token: n() accessToken. */
    public static class x2_2 extends ResponseObject {
        public x2_2(JsonObject json) {
            fill(this, json, b_2::make);
        }

        public String n() {
            return (String) get("accessToken");
        }
    }

    /** Checkout user error: n() message. */
    public static class e2_2 extends ResponseObject {
        public e2_2(JsonObject json) {
            fill(this, json, b_2::make);
        }

        public String n() {
            return (String) get("message");
        }
    }

    /** Customer user error: n() message. */
    public static class t3_2 extends e2_2 {
        public t3_2(JsonObject json) {
            super(json);
        }
    }

    /** Checkout; getters alphabetical by field (n appliedGiftCards .. D totalTaxV2), G/H set the totals. */
    public static class x0_2 extends Storefront.Node {
        public x0_2(JsonObject json) {
            fill(this, json, (key, o) -> key.equals("lineItems")
                    ? new Storefront.Connection<>(o, edge -> new Storefront.Edge<>(edge, p1_2::new)) : make(key, o));
        }

        public List<c_2> n() { return (List<c_2>) get("appliedGiftCards"); }
        public Storefront.AvailableShippingRates o() { return (Storefront.AvailableShippingRates) get("availableShippingRates"); }
        public v2_2 p() { return (v2_2) get("currencyCode"); }
        public Storefront.Connection<a4_2> q() { return (Storefront.Connection<a4_2>) get("discountApplications"); }
        public Storefront.Connection<Storefront.Edge<p1_2>> r() { return (Storefront.Connection<Storefront.Edge<p1_2>>) get("lineItems"); }
        public String t() { return (String) get("note"); }
        public g7_2 v() { return (g7_2) get("paymentDueV2"); }
        public Boolean w() { return (Boolean) get("ready"); }
        public Boolean x() { return (Boolean) get("requiresShipping"); }
        public g5_2 y() { return (g5_2) get("shippingAddress"); }
        public g7_2 A() { return (g7_2) get("subtotalPriceV2"); }
        public g7_2 C() { return (g7_2) get("totalPriceV2"); }
        public g7_2 D() { return (g7_2) get("totalTaxV2"); }
        public String getWebUrl() { return (String) get("webUrl"); }

        public x0_2 G(g7_2 totalPrice) {
            responseData.put("totalPriceV2", totalPrice);
            return this;
        }

        public x0_2 H(g7_2 totalTax) {
            responseData.put("totalTaxV2", totalTax);
            return this;
        }
    }

    /** Checkout line item: n() quantity, o() title, p() variant. */
    public static class p1_2 extends Storefront.Node {
        public p1_2(JsonObject json) {
            fill(this, json, b_2::make);
        }

        public Integer n() { return (Integer) get("quantity"); }
        public String o() { return (String) get("title"); }
        public Storefront.ProductVariant p() { return (Storefront.ProductVariant) get("variant"); }
    }

    /** Applied gift card. */
    public static class c_2 extends Storefront.Node {
        public c_2(JsonObject json) {
            fill(this, json, b_2::make);
        }
    }

    /** Discount application edge. */
    public static class a4_2 extends Storefront.Edge<Storefront.DiscountApplication> {
        public a4_2(JsonObject json) {
            super(json, o -> (Storefront.DiscountApplication) byType(o));
        }
    }

    /** Discount code application. */
    public static class e4_2 extends Storefront.DiscountApplication {
        public e4_2(JsonObject json) {
            super(json);
        }
    }

    /** Pricing value (MoneyV2 or PricingPercentageValue). */
    public interface h7_2 {
    }

    /** Money: n() amount, o() currencyCode. */
    public static class g7_2 extends ResponseObject implements h7_2 {
        public g7_2(JsonObject json) {
            fill(this, json, b_2::make);
        }

        public String n() { return (String) get("amount"); }
        public v2_2 o() { return (v2_2) get("currencyCode"); }
    }

    /** Percentage: n() percentage. */
    public static class d6_2 extends ResponseObject implements h7_2 {
        public d6_2(JsonObject json) {
            fill(this, json, b_2::make);
        }

        /**
         * Returns Number because of the rule in value: a whole percentage such as 20 arrives as
         * Integer 20, where the SDK gives Double 20.0.
         */
        public Number n() { return (Number) get("percentage"); }
    }

    /** Shipping rate: n() handle, o() priceV2, p() title. */
    public static class c9_2 extends ResponseObject {
        public c9_2(JsonObject json) {
            fill(this, json, b_2::make);
        }

        public String n() { return (String) get("handle"); }
        public g7_2 o() { return (g7_2) get("priceV2"); }
        public String p() { return (String) get("title"); }
    }

    /** Payment. */
    public static class c7_2 extends Storefront.Node {
        public c7_2(JsonObject json) {
            fill(this, json, b_2::make);
        }
    }

    /** Mailing address; getters alphabetical by field. */
    public static class g5_2 extends Storefront.Node {
        public g5_2(JsonObject json) {
            fill(this, json, b_2::make);
        }

        public String n() { return (String) get("address1"); }
        public String o() { return (String) get("address2"); }
        public String p() { return (String) get("city"); }
        public String q() { return (String) get("company"); }
        public String r() { return (String) get("country"); }
        public p2_2 s() { return (p2_2) get("countryCodeV2"); }
        public String t() { return (String) get("firstName"); }
        public String u() { return (String) get("lastName"); }
        public String v() { return (String) get("name"); }
        public String w() { return (String) get("phone"); }
        public String x() { return (String) get("province"); }
        public String y() { return (String) get("zip"); }
    }

    /** Mailing address connection. */
    public static class h5_2 extends Storefront.Connection<i5_2> {
        public h5_2(JsonObject json) {
            super(json, i5_2::new);
        }
    }

    /** Mailing address edge. */
    public static class i5_2 extends Storefront.Edge<g5_2> {
        public i5_2(JsonObject json) {
            super(json, g5_2::new);
        }
    }

    /** Customer: n() email, o() firstName, p() lastName, q() phone. */
    public static class w2_2 extends Storefront.Node {
        public w2_2(JsonObject json) {
            fill(this, json, b_2::make);
        }

        public String n() { return (String) get("email"); }
        public String o() { return (String) get("firstName"); }
        public String p() { return (String) get("lastName"); }
        public String q() { return (String) get("phone"); }

        public void setDefaultAddress(g5_2 address) {
            responseData.put("defaultAddress", address);
        }
    }

    /** Order connection. */
    public static class m6_2 extends Storefront.Connection<n6_2> {
        public m6_2(JsonObject json) {
            super(json, n6_2::new);
        }
    }

    /** Order edge. */
    public static class n6_2 extends Storefront.Edge<Storefront.Order> {
        public n6_2(JsonObject json) {
            super(json, Storefront.Order::new);
        }
    }

    /** Order line item edge. */
    public static class s6_2 extends Storefront.Edge<Storefront.OrderLineItem> {
        public s6_2(JsonObject json) {
            super(json, Storefront.OrderLineItem::new);
        }
    }

    /** Product: o() tags. */
    public static class j7_2 extends Storefront.Node {
        public j7_2(JsonObject json) {
            fill(this, json, b_2::make);
        }

        /** The tags, comma-joined (callers test it as text); null without tags. */
        public String o() { List<String> tags = (List<String>) get("tags"); return tags == null ? null : String.join(",", tags); }
    }

    /** Product connection. */
    public static class l7_2 extends Storefront.Connection<o7_2> {
        public l7_2(JsonObject json) {
            super(json, o7_2::new);
        }
    }

    /** Product edge: n() cursor, o() node. */
    public static class o7_2 extends ResponseObject {
        public o7_2(JsonObject json) {
            fill(this, json, (key, o) -> key.equals("node") ? new j7_2(o) : make(key, o));
        }

        public String n() { return (String) get("cursor"); }
        public j7_2 o() { return (j7_2) get("node"); }
    }

    /** Collection: n() products. */
    public static class f2_2 extends Storefront.Node {
        public f2_2(JsonObject json) {
            fill(this, json, b_2::make);
        }

        public l7_2 n() { return (l7_2) get("products"); }
    }

    /** Collection connection. */
    public static class g2_2 extends Storefront.Connection<h2_2> {
        public g2_2(JsonObject json) {
            super(json, h2_2::new);
        }
    }

    /** Collection edge. */
    public static class h2_2 extends Storefront.Edge<f2_2> {
        public h2_2(JsonObject json) {
            super(json, f2_2::new);
        }
    }

    /** Page info: n() hasNextPage, o() hasPreviousPage. */
    public static class z6_2 extends ResponseObject {
        public z6_2(JsonObject json) {
            fill(this, json, b_2::make);
        }

        public Boolean n() { return (Boolean) get("hasNextPage"); }
        public Boolean o() { return (Boolean) get("hasPreviousPage"); }
    }

    /** Article: n() image, o() contentHtml, p() blog, q() publishedAt, r() tags, s() title. */
    public static class f_2 extends Storefront.Node {
        public f_2(JsonObject json) {
            fill(this, json, b_2::make);
        }

        public Storefront.Image n() { return (Storefront.Image) get("image"); }
        public String o() { return (String) get("contentHtml"); }
        public p_2 p() { return (p_2) get("blog"); }
        /**
         * Gives the parsed DateTime's toString rather than the answered text or the SDK's
         * DateTime. Joda's string constructor puts the value in the default zone with
         * milliseconds, so an answered 10:00:00Z time reads back as 11:00:00.000+01:00 in a UTC+1
         * zone.
         */
        public String q() { return get("publishedAt") == null ? null : get("publishedAt").toString(); }
        public List<String> r() { return (List<String>) get("tags"); }
        public String s() { return (String) get("title"); }
    }

    /** Blog. */
    public static class p_2 extends Storefront.Node {
        public p_2(JsonObject json) {
            fill(this, json, b_2::make);
        }

        public String n() { return (String) get("title"); }
    }

    /** Page. */
    public static class w6_2 extends Storefront.Node {
        public w6_2(JsonObject json) {
            fill(this, json, b_2::make);
        }
    }

    /** Shop. */
    public static class d9_2 extends ResponseObject {
        public d9_2(JsonObject json) {
            fill(this, json, b_2::make);
        }
    }
}
