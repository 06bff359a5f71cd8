/*
 * Writes the text of a GraphQL blog query into the root query's StringBuilder, and the mode given
 * to the constructor picks one of two shapes. Mode 0 treats blogRef as a blog handle and asks for
 * a single article by its handle, with its content, author name, title, HTML, tags, image and
 * store URL. Any other mode treats blogRef as a node id and leaves the article selection to
 * StorefrontQuery. Each branch closes every brace it opens before returning, so the caller can
 * keep appending sibling fields afterwards.
 */
package app.shopify.api;

import java.util.HashSet;

import app.graphql.StorefrontQuery;
import graphql.QueryField;

public final class BlogQueryBuilder implements com.shopify.buy3.b_2.f8_2 {
    /**
     * Zero selects the handle lookup, and every other value selects the node lookup.
     */
    public final int mode;
    public final String blogRef;
    public final String articleRef;

    public BlogQueryBuilder(String blogRef, String articleRef, int mode) {
        this.mode = mode;
        this.blogRef = blogRef;
        this.articleRef = articleRef;
    }

    @Override
    public final void i(com.shopify.buy3.b_2.e8_2 rootQuery) {
        switch (this.mode) {
            case 0:
                rootQuery.b("blog");
                StringBuilder sb = rootQuery.a;
                boolean noArguments = true;
                HashSet<String> arguments = new HashSet<>();
                // A null blogRef writes no argument list, so the selection brace follows the field
                // name directly. A value such as "news" adds "(handle:" followed by the value
                // passed through appendQuotedString.
                if (blogRef != null) {
                    if (!arguments.add("handle")) {
                        throw new RuntimeException("Already specified argument handle");
                    }
                    sb.append('(');
                    sb.append("handle");
                    sb.append(':');
                    QueryField.appendQuotedString(rootQuery.a, blogRef);
                    noArguments = false;
                }
                // The closing parenthesis is written only when an argument opened one, which keeps
                // the parentheses balanced.
                if (!noArguments) {
                    sb.append(')');
                }
                rootQuery.a.append('{');
                StringBuilder sb2 = rootQuery.a;
                new com.shopify.buy3.b_2.s_2(sb2).b("articleByHandle");
                sb2.append("(handle:");
                // Unlike blogRef, articleRef is always written as an argument and toString is
                // called on it, so mode 0 needs it to be non-null.
                QueryField.appendQuotedString(sb2, articleRef.toString());
                sb2.append(')');
                sb2.append('{');
                com.shopify.buy3.b_2.j_2 articleQuery = new com.shopify.buy3.b_2.j_2(sb2);
                articleQuery.b("content");
                articleQuery.b("authorV2");
                // These braces around name form the authorV2 sub-selection and are appended
                // directly rather than through a builder.
                sb2.append('{');
                sb2.append("name");
                sb2.append('}');
                articleQuery.b("title");
                articleQuery.b("contentHtml");
                articleQuery.b("tags");
                articleQuery.b("image");
                sb2.append('{');
                com.shopify.buy3.b_2.w4_2 imageQuery = new com.shopify.buy3.b_2.w4_2(sb2);
                imageQuery.b("id");
                imageQuery.d();
                sb2.append('}');
                articleQuery.b("onlineStoreUrl");
                // This closes articleByHandle, and the next line closes blog.
                sb2.append('}');
                rootQuery.a.append('}');
                return;
            default:
                rootQuery.b("node");
                rootQuery.a.append("(id:");
                // In this branch blogRef is used as the node id rather than as a handle.
                QueryField.appendQuotedString(rootQuery.a, blogRef);
                rootQuery.a.append(')');
                rootQuery.a.append('{');
                StringBuilder sb3 = rootQuery.a;
                com.shopify.buy3.b_2.i6_2 nodeQuery = new com.shopify.buy3.b_2.i6_2(sb3);
                // articleRef and 10 are handed to StorefrontQuery, whose writeArticles fills in
                // the fields that follow the "Blog" name given to nodeQuery.c.
                StorefrontQuery storefrontQuery = new StorefrontQuery(articleRef, 10);
                nodeQuery.c("Blog");
                storefrontQuery.writeArticles(new com.shopify.buy3.b_2.s_2(sb3));
                sb3.append('}');
                rootQuery.a.append('}');
                return;
        }
    }
}
