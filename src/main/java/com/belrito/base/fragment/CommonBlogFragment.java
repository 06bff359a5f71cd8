package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of a blog (blogHandle), page by page.
 */
public class CommonBlogFragment extends BaseFragment {

    public String blogHandle;
    public RecyclerView articleList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_blog, container, false);
        blogHandle = args().getString("blogHandle", args().getString("link"));
        articleList = view.findViewById(R.id.articleRv);
        articleList.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    /** Shows a loaded page of articles (null: the load failed and nothing changes). */
    public void showArticles(List articles) {
        if (articles == null || articleList == null) {
            return;
        }
        ArrayList<String> titles = new ArrayList<>();
        for (Object article : articles) {
            titles.add(String.valueOf(article));
        }
        articleList.setAdapter(new adapters.SelectionAdapter(titles));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new app.tasks.TaskRunnable(this, (String) null).run();
    }
}
