package app.shopify.api;

import java.util.HashSet;

import app.graphql.StorefrontQuery;
import graphql.QueryField;

/**
 * mode 0 fetches one article by blog handle and article handle; other modes look up a blog by node
 * id and list its articles.
 */
public final class BlogQueryBuilder implements com.shopify.buy3.b_2.f8_2 {
    public final int mode;
    public final String blogRef;
    public final String articleRef;

    public BlogQueryBuilder(String str, String str2, int i) {
        this.mode = i;
        this.blogRef = str;
        this.articleRef = str2;
    }

    @Override
    public final void i(com.shopify.buy3.b_2.e8_2 rootQuery) {
        switch (this.mode) {
            case 0:
                java.lang.String str = this.blogRef;
                java.lang.String str2 = this.articleRef;
                rootQuery.b("blog");
                java.lang.StringBuilder sb = rootQuery.a;
                boolean z = true;
                HashSet<String> a = new HashSet<>();
                // With a null blog handle the field is written without arguments, so no
                // parentheses are emitted.
                if (str != null) {
                    if (!a.add("handle")) {
                        throw new java.lang.RuntimeException("Already specified argument handle");
                    }
                    sb.append('(');
                    sb.append("handle");
                    sb.append(':');
                    QueryField.appendQuotedString(rootQuery.a, str);
                    z = false;
                }
                if (!z) {
                    sb.append(')');
                }
                rootQuery.a.append('{');
                java.lang.StringBuilder sb2 = rootQuery.a;
                new com.shopify.buy3.b_2.s_2(sb2).b("articleByHandle");
                sb2.append("(handle:");
                // The article handle is required: a null article reference throws here.
                QueryField.appendQuotedString(sb2, str2.toString());
                sb2.append(')');
                sb2.append('{');
                com.shopify.buy3.b_2.j_2 articleQuery = new com.shopify.buy3.b_2.j_2(sb2);
                articleQuery.b("content");
                new HashSet<>();
                // authorV2 is an object, so it needs its own selection of name.
                articleQuery.b("authorV2");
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
                sb2.append('}');
                rootQuery.a.append('}');
                return;
            default:
                java.lang.String str3 = this.blogRef;
                java.lang.String str4 = this.articleRef;
                rootQuery.b("node");
                rootQuery.a.append("(id:");
                // In this mode blogRef holds a node id, not a handle.
                QueryField.appendQuotedString(rootQuery.a, str3);
                rootQuery.a.append(')');
                rootQuery.a.append('{');
                java.lang.StringBuilder sb3 = rootQuery.a;
                com.shopify.buy3.b_2.i6_2 nodeQuery = new com.shopify.buy3.b_2.i6_2(sb3);
                // The article query is built with articleRef and a count of 10, passed as given.
                StorefrontQuery storefrontQuery = new StorefrontQuery(str4, 10);
                // The fragment restricts the node to Blog, so other node types return no fields.
                nodeQuery.c("Blog");
                storefrontQuery.writeArticles(new com.shopify.buy3.b_2.s_2(sb3));
                sb3.append('}');
                rootQuery.a.append('}');
                return;
        }
    }
}
