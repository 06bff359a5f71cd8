package com.belrito.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;
import com.belrito.base.activity.BlogArticleDetailActivity;
import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;

import app.model.ApiResponse;

/**
 * The articles of a blog (blogId, from the menu its menuId), newest first; a tap opens the article.
 * blogHandle is the cursor of the next page as the article query reads it (null: the first).
 */
public class CommonBlogFragment extends BaseFragment {

    public String blogHandle;
    public boolean hasMore;
    public final List<ApiResponse> articles = new ArrayList<>();
    public RecyclerView articleList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_blog, container, false);
        articleList = view.findViewById(R.id.articleRv);
        articleList.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    /**
     * Adds a loaded page of articles (null: the load failed and nothing changes); cursor and more
     * say where the next page starts and whether there is one, loaded when the list is scrolled to its end.
     */
    public void showArticles(List page, String cursor, boolean more) {
        // This also returns before the view exists, when articleList is still null.
        if (page == null || articleList == null) {
            return;
        }
        // The cursor is stored so the next loadPage starts after this page.
        blogHandle = cursor;
        hasMore = more;
        articles.addAll(page);
        // The adapter and the scroll listener are set up only for the first page of a view; later
        // pages only redraw.
        if (articleList.getAdapter() != null) {
            articleList.getAdapter().notifyDataSetChanged();
            return;
        }
        articleList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new BelritoTextView(parent.getContext());
                // These paddings are raw pixels, not dp.
                row.setPadding(48, 36, 48, 36);
                return new RecyclerView.ViewHolder(row) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ApiResponse article = articles.get(position);
                ((TextView) holder.itemView).setText(article.getName());
                // The article screen receives only the article's id, under "articleId".
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(getContext(), BlogArticleDetailActivity.class).putExtra("articleId", article.getId())));
            }

            @Override
            public int getItemCount() {
                return articles.size();
            }
        });
        articleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom of the list. hasMore is cleared
                // before loading, so further scroll events start no second request until
                // showArticles sets it again.
                if (hasMore && !list.canScrollVertically(1)) {
                    hasMore = false;
                    loadPage();
                }
            }
        });
    }

    /** Loads the page after blogHandle of the blog (blogId, from the menu its menuId). */
    public void loadPage() {
        // Uses the blogId argument, or menuId when blogId is absent.
        new app.tasks.TaskRunnable(this, args().getString("blogId", args().getString("menuId"))).run();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view starts over from the first page instead of appending to the articles
        // kept from before.
        articles.clear();
        blogHandle = null;
        loadPage();
    }
}
