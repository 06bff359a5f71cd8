package app.blog;

/**
 * A size chart entry as the size chart list type reads it.
 */
public class ArticleSummary extends sizechart.SizeChart {
}
