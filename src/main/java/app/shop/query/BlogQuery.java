/*
 * Wraps one string and uses it three ways: as an SQL statement run on an SQLite database, as the
 * email in a checkout email update mutation, and as the optional handle of a blog query. The
 * GraphQL methods append text to the builder's StringBuilder in a fixed order, so each brace or
 * parenthesis they open is closed by a later append in the same method. The mutation reads the
 * checkout id from the application instance, so a current checkout must exist before it is built.
 */
package app.shop.query;

import android.database.sqlite.SQLiteDatabase;

import com.belrito.BelritoApplication;

import app.shop.query.s_2;

import java.util.HashSet;

public final class BlogQuery implements
        s_2.b_2,
        com.shopify.buy3.b_2.f8_2,
        com.shopify.buy3.b_2.g6_2
{
    public final String argument;


    /**
     * vKind is not stored, so every kind, not just 1, simply keeps the argument.
     */
    public BlogQuery(String vArgument, int vKind) {
        switch (vKind) {
            case 1:
            default:
                this.argument = vArgument;
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        String sql = argument;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The caller's statement runs first, then event rows with 16 or more attempts are deleted
        // in the same database, and null is returned.
        database.compileStatement(sql).execute();
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public void g(com.shopify.buy3.b_2.f6_2 mutation) {
        String email = argument;
        graphsupport.AddressInput checkoutId = BelritoApplication.instance.checkout.getId();
        mutation.b("checkoutEmailUpdateV2");
        mutation.a.append("(checkoutId:");
        graphql.QueryField.a(mutation.a, checkoutId.a);
        mutation.a.append(",email:");
        graphql.QueryField.a(mutation.a, email.toString());
        mutation.a.append(')');
        mutation.a.append('{');
        StringBuilder sb = mutation.a;
        o1.r_2.a(sb, o1.p_2.a(sb, "checkout", '{'), '}', ',', "checkoutUserErrors");
        androidx.constraintlayout.core.state.n_2.a(sb, '{', "code", ',', "field");
        androidx.constraintlayout.core.state.m_2.a(sb, ',', "message", '}');
        mutation.a.append('}');
    }

    @Override
    public void i(com.shopify.buy3.b_2.e8_2 query) {
        String handle = argument;

        query.b("blog");
        StringBuilder argsBuilder = query.a;
        // Stays 1 until an argument opens the '(' list, so ')' is written only when one was
        // opened. A null handle gives no parentheses at all, and the fresh set means the first add
        // always succeeds.
        int noArguments = 1;
        HashSet hashSet = new HashSet();
        if (handle != null) {
            if (!hashSet.add("handle")) {
                throw new RuntimeException("Already specified argument handle");
            }
            androidx.constraintlayout.core.state.m_2.a(argsBuilder, '(', "handle", ':');
            graphql.QueryField.a(query.a, handle);
            noArguments = 0;
        }
        if (noArguments == 0) {
            argsBuilder.append(')');
        }
        query.a.append('{');
        new com.shopify.buy3.b_2.s_2(query.a).b("title");
        query.a.append('}');
    }
}
