/*
 * Writes GraphQL text for one request at a time, picked by type and fed by the single string
 * argument. Depending on the branch, argument holds a handle, discount code, email, access token
 * or pagination cursor. g writes mutations (apply a discount code, recover a customer, associate a
 * customer, or update the checkout email), and i writes root queries (a collection by handle, a
 * product through root.d, or a customer by token). f writes a Blog block whose article page comes
 * from a type-10 instance. Checkout mutations read the current checkout id from the application
 * instance, so a checkout must exist before they are written.
 */
package app.graphql;

import app.cart.ProductQueryBuilder;
import app.parse.ParsedRecord;
import app.product.ProductFieldsQuery;
import app.query.ArgumentList;
import graphql.NodeId;
import graphql.QueryField;
import app.storage.LocalStore;
import app.ui.click.FeatureCheck;

import com.facebook.FacebookException;
import com.belrito.BelritoApplication;

import java.util.HashSet;

public final class StorefrontQuery implements FeatureCheck.Callback, com.shopify.buy3.b_2.f8_2, com.shopify.buy3.b_2.g6_2, com.shopify.buy3.b_2.j6_2 {
    /**
     * Selects the branch in g and i: types 3, 5 and 6 have their own mutations and types 1 and 2
     * their own queries, while all other values share each method's default branch.
     */
    public final int type;
    /**
     * The single input of every branch; branches that call toString on it need it non-null.
     */
    public final String argument;

    /**
     * Writes an articles page: the first 10 articles by PUBLISHED_AT in reverse order, after the
     * cursor in argument when one is set. It selects pageInfo and, per edge, the cursor and the
     * article's author name, content, title, tags, store URL and image.
     */
    public void writeArticles(final com.shopify.buy3.b_2.s_2 query) {
        final String after = this.argument;
        query.b("articles");
        final ArgumentList arguments = query.new a_2(query.a);
        final Integer value = 10;
        // The three values are fixed non-null constants, so first, sortKey and reverse are always
        // written; only after can be left out.
        if (value != null) {
            arguments.addArgument("first");
            query.a.append(value);
        }
        final com.shopify.buy3.b_2.k_2 sortKey = com.shopify.buy3.b_2.k_2.PUBLISHED_AT;
        if (sortKey != null) {
            arguments.addArgument("sortKey");
            query.a.append(sortKey.toString());
        }
        final Boolean reverse = Boolean.TRUE;
        if (reverse != null) {
            arguments.addArgument("reverse");
            query.a.append(reverse);
        }
        if (after != null) {
            arguments.addArgument("after");
            QueryField.appendQuoted(query.a, after);
        }
        // Closes the argument list only when at least one argument was written.
        if (!arguments.empty) {
            arguments.builder.append(')');
        }
        query.a.append('{');
        final StringBuilder builder = query.a;
        androidx.constraintlayout.core.state.q_2.a(builder, "pageInfo", '{', "hasNextPage", ',');
        builder.append("hasPreviousPage");
        builder.append('}');
        builder.append(',');
        builder.append("edges");
        // Opens the edges selection with cursor, a comma and node.
        androidx.constraintlayout.core.state.n_2.a(builder, '{', "cursor", ',', "node");
        builder.append('{');
        final QueryField<com.shopify.buy3.b_2.j_2> articleFields = new com.shopify.buy3.b_2.j_2(builder);
        articleFields.addField("authorV2");
        builder.append('{');
        builder.append("name");
        builder.append('}');
        articleFields.addField("contentHtml");
        articleFields.addField("title");
        articleFields.addField("tags");
        articleFields.addField("onlineStoreUrl");
        articleFields.addField("image");
        builder.append('{');
        final com.shopify.buy3.b_2.w4_2 imageFields = new com.shopify.buy3.b_2.w4_2(builder);
        imageFields.d();
        imageFields.b("id");
        // The three braces close image, node and edges in that order; the brace below closes the
        // articles selection opened after the arguments.
        builder.append('}').append('}').append('}');
        query.a.append('}');
    }

    /**
     * Every branch stores argument the same way, so any type value is accepted and only the later
     * methods read type.
     */
    public StorefrontQuery(final String argument, final int type) {
        this.type = type;
        switch (type) {
            case 11: {
                this.argument = argument;
                break;
            }
            case 10: {
                this.argument = argument;
                break;
            }
            case 9: {
                this.argument = argument;
                break;
            }
            case 8: {
                this.argument = argument;
                break;
            }
            case 7: {
                this.argument = argument;
                break;
            }
            case 6: {
                this.argument = argument;
                break;
            }
            case 5: {
                this.argument = argument;
                break;
            }
            case 4: {
                this.argument = argument;
                break;
            }
            case 3: {
                this.argument = argument;
                break;
            }
            case 2: {
                this.argument = argument;
                break;
            }
            case 1: {
                this.argument = argument;
                break;
            }
            default: {
                this.argument = argument;
                break;
            }
        }
    }

    @Override
    public void onCallback(final boolean enabled) {
        final String value = this.argument;
        final int exceptionMarker = (int) FacebookException.serialVersionUID;
        // Runs only when the check passes; a value that fails to parse throws inside the try and
        // is dropped without saving.
        if (enabled) {
            try {
                final ParsedRecord record = new ParsedRecord(value);
                // A record is saved, under its own key and as its toString text, only when both
                // header and body were parsed.
                if (record.header != null && record.body != null) {
                    LocalStore.save(record.key, record.toString());
                }
            } catch (Exception e) {
                // Values that cannot be parsed are skipped.
            }
        }
    }

    /**
     * Writes a Blog block. c opens it, then the type-10 instance carrying the same argument writes
     * the articles page, using argument as the after cursor. The final brace closes the block.
     */
    @Override
    public void f(final com.shopify.buy3.b_2.i6_2 node) {
        final String value = this.argument;
        final StorefrontQuery storefrontQuery = new StorefrontQuery(value, 10);
        node.c("Blog");
        storefrontQuery.writeArticles(new com.shopify.buy3.b_2.s_2(node.a));
        node.a.append('}');
    }

    @Override
    public void g(final com.shopify.buy3.b_2.f6_2 mutation) {
        switch (this.type) {
            case 3: {
                // Needs a non-null code and an existing checkout; both values are written through
                // appendQuoted.
                final String discountCode = this.argument;
                final NodeId id = BelritoApplication.instance.checkout.getId();
                mutation.b("checkoutDiscountCodeApplyV2");
                mutation.a.append("(discountCode:");
                QueryField.appendQuoted(mutation.a, discountCode.toString());
                mutation.a.append(",checkoutId:");
                QueryField.appendQuoted(mutation.a, id.value);
                mutation.a.append(')');
                mutation.a.append('{');
                final StringBuilder builder = mutation.a;
                // appendAndOpen writes checkout and its bracket, writeSelection fills the checkout
                // fields, closes them and starts checkoutUserErrors; the next two calls add code,
                // field and message inside its braces.
                SelectionWriter.writeSelection(builder, QueryHelper.appendAndOpen(builder, "checkout", '{'), '}', ',', "checkoutUserErrors");
                androidx.constraintlayout.core.state.n_2.a(builder, '{', "code", ',', "field");
                androidx.constraintlayout.core.state.m_2.a(builder, ',', "message", '}');
                // Closes the mutation's selection opened after the argument list.
                mutation.a.append('}');
                return;
            }
            case 5: {
                // Recovery needs no checkout; only the email is sent, and only customerUserErrors
                // (code, field, message) is selected.
                final String email = this.argument;
                mutation.b("customerRecover");
                mutation.a.append("(email:");
                QueryField.appendQuoted(mutation.a, email.toString());
                mutation.a.append(')');
                mutation.a.append('{');
                final StringBuilder builder = mutation.a;
                androidx.constraintlayout.core.state.q_2.a(builder, "customerUserErrors", '{', "code", ',');
                androidx.constraintlayout.core.state.q_2.a(builder, "field", ',', "message", '}');
                mutation.a.append('}');
                return;
            }
            case 6: {
                // Links the customer's access token to the current checkout and selects the
                // updated checkout fields.
                final String accessToken = this.argument;
                final NodeId id = BelritoApplication.instance.checkout.getId();
                mutation.b("checkoutCustomerAssociateV2");
                mutation.a.append("(checkoutId:");
                QueryField.appendQuoted(mutation.a, id.value);
                mutation.a.append(",customerAccessToken:");
                QueryField.appendQuoted(mutation.a, accessToken.toString());
                mutation.a.append(')');
                mutation.a.append('{');
                final StringBuilder builder = mutation.a;
                // The returned ProductQueryBuilder writes the checkout fields right after the
                // opening bracket; the next line closes it.
                QueryHelper.appendAndOpen(builder, "checkout", '{').a(new com.shopify.buy3.b_2.a2_2(builder));
                builder.append('}');
                mutation.a.append('}');
                return;
            }
            default: {
                // Every type other than 3, 5 and 6 lands here and sends argument as the checkout's
                // new email.
                final String email = this.argument;
                final NodeId id = BelritoApplication.instance.checkout.getId();
                mutation.b("checkoutEmailUpdateV2");
                mutation.a.append("(checkoutId:");
                QueryField.appendQuoted(mutation.a, id.value);
                mutation.a.append(",email:");
                QueryField.appendQuoted(mutation.a, email.toString());
                mutation.a.append(')');
                mutation.a.append('{');
                final StringBuilder builder = mutation.a;
                // Selects checkoutUserErrors (code, message, field) and then the checkout, whose
                // fields the ProductQueryBuilder writes between the braces below.
                androidx.constraintlayout.core.state.q_2.a(builder, "checkoutUserErrors", '{', "code", ',');
                builder.append("message");
                builder.append(',');
                builder.append("field");
                builder.append('}');
                final ProductQueryBuilder productQueryBuilder = new ProductQueryBuilder();
                builder.append(',');
                builder.append("checkout");
                builder.append('{');
                productQueryBuilder.a(new com.shopify.buy3.b_2.a2_2(builder));
                builder.append('}');
                mutation.a.append('}');
                return;
            }
        }
    }

    @Override
    public void i(final com.shopify.buy3.b_2.e8_2 root) {
        switch (this.type) {
            case 1: {
                // Handle may be null; then no argument list is written and collection is followed
                // directly by its selection.
                final String handle = this.argument;
                root.b("collection");
                final StringBuilder builder = root.a;
                final HashSet set = new HashSet<>();
                int noArguments;
                if (handle != null) {
                    if (!set.add("handle")) {
                        throw new RuntimeException("Already specified argument handle");
                    }
                    androidx.constraintlayout.core.state.m_2.a(builder, '(', "handle", ':');
                    QueryField.appendQuoted(root.a, handle);
                    noArguments = 0;
                } else {
                    noArguments = 1;
                }
                // noArguments is 0 exactly when the handle argument was written, so ')' closes
                // only a list that was opened.
                if (noArguments == 0) {
                    builder.append(')');
                }
                root.a.append('{');
                StringBuilder collectionBuilder;
                // Selects handle, title and the image, whose braces hold the fields from d() and
                // id.
                final QueryField<com.shopify.buy3.b_2.i2_2> collectionFields = new com.shopify.buy3.b_2.i2_2(collectionBuilder = root.a);
                collectionFields.addField("handle");
                collectionFields.addField("title");
                collectionFields.addField("image");
                collectionBuilder.append('{');
                final com.shopify.buy3.b_2.w4_2 imageFields = new com.shopify.buy3.b_2.w4_2(collectionBuilder);
                imageFields.d();
                imageFields.b("id");
                collectionBuilder.append('}');
                root.a.append('}');
                return;
            }
            case 2: {
                // argument is passed on unchanged to root.d together with the shared
                // ProductFieldsQuery.
                root.d(this.argument, ProductFieldsQuery.INSTANCE);
                return;
            }
            default: {
                // Any type other than 1 and 2 queries the customer by access token, which must be
                // non-null since toString is called on it.
                final String accessToken = this.argument;
                root.b("customer");
                root.a.append("(customerAccessToken:");
                QueryField.appendQuoted(root.a, accessToken.toString());
                root.a.append(')');
                root.a.append('{');
                final StringBuilder builder = root.a;
                // Selects firstName, lastName, id, email and phone, separated by commas.
                androidx.constraintlayout.core.state.q_2.a(builder, "firstName", ',', "lastName", ',');
                androidx.constraintlayout.core.state.q_2.a(builder, "id", ',', "email", ',');
                builder.append("phone");
                root.a.append('}');
                return;
            }
        }
    }
}
