/*
 * Binds product reviews to item_review rows showing stars, author with date, title, body and up
 * and down vote counts. Tapping either count sends a vote to the backend. A static set of review
 * ids, shared by every instance, blocks the vote request for any review whose id is already in it;
 * nothing in this class adds to that set. The class also provides textRow, the padded text row
 * that the package's simple list adapters build on.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

import io.swagger.client.model.ProductReview;
import io.swagger.client.model.VoteReviewRequest;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The reviews of a product (item_review rows); processedReviewIds holds the reviews voted on in this
 * session, which take no second vote.
 */
public class ReviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so its ids apply to every adapter instance for as long as the process runs.
     */
    public static final java.util.HashSet<Object> processedReviewIds = new java.util.HashSet<>();
    public final Context context;
    public final ArrayList reviews;

    public ReviewListAdapter(Context context, ArrayList reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_review, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductReview review = (ProductReview) reviews.get(position);
        View row = holder.itemView;
        ((RatingBar) row.findViewById(R.id.ratingBar)).setRating(review.getRating() == null ? 0 : review.getRating());
        // The date is appended after " · " in the device's medium date format only when present;
        // with no date the author name stands alone.
        String date = review.getCreatedAt() == null ? "" : " · " + DateFormat.getMediumDateFormat(context).format(review.getCreatedAt().toDate());
        ((TextView) row.findViewById(R.id.authorTv)).setText(review.getAuthorName() + date);
        ((TextView) row.findViewById(R.id.titleTv)).setText(review.getTitle());
        ((TextView) row.findViewById(R.id.bodyTv)).setText(review.getBody());
        TextView like = row.findViewById(R.id.likeTv), dislike = row.findViewById(R.id.dislikeTv);
        // Null vote counts are shown as 0 in the formatted strings.
        like.setText(context.getString(R.string.review_vote_up, review.j() == null ? 0 : review.j()));
        dislike.setText(context.getString(R.string.review_vote_down, review.i() == null ? 0 : review.i()));
        like.setOnClickListener(v -> vote(review, true));
        dislike.setOnClickListener(v -> vote(review, false));
    }

    /** Sends an up (like) or down vote on the review to the backend, once per review. */
    public void vote(ProductReview review, boolean like) {
        // The set is checked before any request is built, so a review already in it sends nothing
        // and the tap gives no feedback.
        if (processedReviewIds.contains(review.d())) {
            return;
        }
        VoteReviewRequest request = new VoteReviewRequest();
        request.setReviewId(review.d());
        request.setLike(like);
        // If the call throws ApiException, vote returns with nothing changed and no message shown.
        try {
            BelritoApplication app = BelritoApplication.instance;
            app.apiClient.l(app.token);
            // Each request gets a fresh random UUID. ReviewSubmitCallback receives the adapter,
            // the review and the vote direction to handle the response.
            new io.swagger.client.api.IntegrationEndpointsApi(app.apiClient).e(request, new app.shopify.api.VoteReviewCallback(request,
                    UUID.randomUUID().toString(), new app.callbacks.ReviewSubmitCallback(this, review, like)));
        } catch (io.swagger.client.ApiException ignored) {
        }
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    /** A padded text row, the row of the package's plain list adapters. */
    static RecyclerView.ViewHolder textRow(ViewGroup parent) {
        // Pads the row by 12 dp on every side, converted for the screen. Callers use the returned
        // anonymous holder's itemView as the TextView.
        BelritoTextView row = new BelritoTextView(parent.getContext());
        int pad = BelritoUtils.dpToPx(parent.getContext(), 12);
        row.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(row) {
        };
    }
}
