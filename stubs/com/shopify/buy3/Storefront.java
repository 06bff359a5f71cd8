package com.shopify.buy3;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Function;

import graphql.QueryField;
import graphql.ResponseNode;
import graphql.ResponseObject;
import graphsupport.AddressInput;

/**
 * Stand-in for the Shopify Mobile Buy SDK's Storefront schema class, written from the app's
 * callers: the readable entry points (query roots, sort keys) and the schema types the app reaches
 * without naming them. The obfuscated query writers and response types are in {@link b_2}.
 */
public class Storefront {

    /** Writes "query", the directives and the root selection that def fills. */
    public static QueryRootQuery query(List<?> directives, b_2.f8_2 def) {
        StringBuilder builder = new StringBuilder("query");
        for (Object directive : directives) {
            builder.append(' ').append(directive);
        }
        builder.append('{');
        QueryRootQuery query = new QueryRootQuery(builder);
        def.i(query);
        builder.append('}');
        return query;
    }

    public static QueryRootQuery query(b_2.f8_2 def) {
        return query(java.util.Collections.emptyList(), def);
    }

    public static class QueryRootQuery extends b_2.e8_2 {
        public QueryRootQuery(StringBuilder builder) {
            super(builder);
        }
    }

    /** The answer to a query: see b_2.d8_2. */
    public abstract static class QueryRoot extends ResponseObject {
    }

    /** Collection product sort keys; toString gives the GraphQL enum value. */
    public static class ProductCollectionSortKeys extends b_2.k7_2 {
        public static final ProductCollectionSortKeys COLLECTION_DEFAULT = new ProductCollectionSortKeys("COLLECTION_DEFAULT");

        protected ProductCollectionSortKeys(String name) {
            super(name);
        }

        /**
         * This always makes a new object, and k7_2 does not override equals, so even
         * "COLLECTION_DEFAULT" never equals the COLLECTION_DEFAULT constant. The SDK's enum
         * returns the shared constant, or UNKNOWN_VALUE for text it does not know.
         */
        public static ProductCollectionSortKeys fromGraphQl(String value) {
            return value == null ? null : new ProductCollectionSortKeys(value);
        }
    }

    /**
     * Product search sort keys. They travel in the same sort option field as the collection keys,
     * so they are collection keys too; the search writers cast them to b_2.w7_2.
     */
    public static class ProductSortKeys extends ProductCollectionSortKeys implements b_2.w7_2 {
        public static final ProductSortKeys RELEVANCE = new ProductSortKeys("RELEVANCE");

        protected ProductSortKeys(String name) {
            super(name);
        }
    }

    public interface ArticleQueryDefinition {
        void define(b_2.j_2 query);
    }

    public interface CheckoutBuyerIdentityQueryDefinition {
        void define(CheckoutBuyerIdentityQuery query);
    }

    public static class CheckoutBuyerIdentityQuery extends QueryField<CheckoutBuyerIdentityQuery> {
        public CheckoutBuyerIdentityQuery(StringBuilder builder) {
            super(builder);
        }
    }

    public interface CheckoutLineItemEdgeQueryDefinition {
        void define(CheckoutLineItemEdgeQuery query);
    }

    public static class CheckoutLineItemEdgeQuery extends QueryField<CheckoutLineItemEdgeQuery> {
        public CheckoutLineItemEdgeQuery(StringBuilder builder) {
            super(builder);
        }
    }

    /** Writes the arguments of an image url. */
    public interface ImageUrlArgumentsDefinition {
        void define(app.query.ArgumentList arguments);
    }

    /** A response type that has an id. */
    public abstract static class Node extends ResponseNode implements b_2.h6_2 {
        @Override
        public AddressInput getId() {
            return (AddressInput) get("id");
        }
    }

    /** Any answered object the app reads only by field name (media, options, metafields, ...). */
    public static class Fields extends Node {
        public Fields(JsonObject json) {
            b_2.fill(this, json, b_2::make);
        }
    }

    /** A connection: n() its edges, o() its page info. */
    public static class Connection<E> extends ResponseObject {
        public Connection(JsonObject json, Function<JsonObject, E> edge) {
            b_2.fill(this, json, (key, o) -> key.equals("edges") ? edge.apply(o) : b_2.make(key, o));
        }

        public List<E> n() {
            return (List<E>) get("edges");
        }

        public b_2.z6_2 o() {
            return (b_2.z6_2) get("pageInfo");
        }
    }

    /** An edge: n() its node. */
    public static class Edge<N> extends ResponseObject {
        public Edge(JsonObject json, Function<JsonObject, N> node) {
            b_2.fill(this, json, (key, o) -> key.equals("node") ? node.apply(o) : b_2.make(key, o));
        }

        public N n() {
            return (N) get("node");
        }
    }

    public static class Image extends Node {
        public Image(JsonObject json) {
            b_2.fill(this, json, b_2::make);
        }

        public String n() {
            return (String) get("url");
        }
    }

    public static class AvailableShippingRates extends ResponseObject {
        public AvailableShippingRates(JsonObject json) {
            b_2.fill(this, json, b_2::make);
        }

        public List<b_2.c9_2> n() {
            return (List<b_2.c9_2>) get("shippingRates");
        }
    }

    /** A discount application; the code application is b_2.e4_2. */
    public static class DiscountApplication extends ResponseObject {
        public DiscountApplication(JsonObject json) {
            b_2.fill(this, json, b_2::make);
        }

        public String a() {
            return (String) get("__typename");
        }

        public String d() {
            return (String) get("targetType");
        }

        public b_2.h7_2 getValue() {
            return (b_2.h7_2) get("value");
        }
    }

    public static class Order extends Node {
        public Order(JsonObject json) {
            b_2.fill(this, json, (key, o) -> key.equals("lineItems")
                    ? new Connection<>(o, b_2.s6_2::new) : b_2.make(key, o));
        }

        public Connection<b_2.s6_2> p() {
            return (Connection<b_2.s6_2>) get("lineItems");
        }
    }

    public static class OrderLineItem extends ResponseObject {
        public OrderLineItem(JsonObject json) {
            b_2.fill(this, json, b_2::make);
        }

        public String p() {
            return (String) get("title");
        }

        public ProductVariant q() {
            return (ProductVariant) get("variant");
        }
    }

    public static class ProductVariant extends Node {
        public ProductVariant(JsonObject json) {
            b_2.fill(this, json, b_2::make);
        }

        public String t() {
            return (String) get("title");
        }
    }
}
