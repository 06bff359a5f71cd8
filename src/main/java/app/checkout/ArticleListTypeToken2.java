package app.checkout;

import java.util.ArrayList;

import app.blog.ArticleSummary;
import app.json.TypeCapture;

/**
 * Defines a type token for a list of articles.
 */
public class ArticleListTypeToken2 extends TypeCapture<ArrayList<ArticleSummary>>{
}
