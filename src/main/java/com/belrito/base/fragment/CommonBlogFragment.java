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

import java.util.List;

import app.model.ApiResponse;

/**
 * The articles of a blog (blogId, from the menu its menuId), newest first; a tap opens the article.
 * blogHandle is the cursor of the next page as the article query reads it (null: the first).
 */
public class CommonBlogFragment extends BaseFragment {

    public String blogHandle;
    public RecyclerView articleList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_blog, container, false);
        articleList = view.findViewById(R.id.articleRv);
        articleList.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    /** Shows a loaded page of articles (null: the load failed and nothing changes). */
    public void showArticles(List articles) {
        if (articles == null || articleList == null) {
            return;
        }
        articleList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new BelritoTextView(parent.getContext());
                row.setPadding(48, 36, 48, 36);
                return new RecyclerView.ViewHolder(row) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ApiResponse article = (ApiResponse) articles.get(position);
                ((TextView) holder.itemView).setText(article.getName());
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(getContext(), BlogArticleDetailActivity.class).putExtra("articleId", article.getId())));
            }

            @Override
            public int getItemCount() {
                return articles.size();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new app.tasks.TaskRunnable(this, args().getString("blogId", args().getString("menuId"))).run();
    }
}
