package app.parser;

/** Paging of a search service's answer: the current page and the next one (0 when there is none). */
public final class PageInfo {
    public final int currentPage;
    public final int nextPage;

    /**
     * Stored as given; nothing checks nextPage against currentPage.
     */
    public PageInfo(int currentPage, int nextPage) {
        this.currentPage = currentPage;
        this.nextPage = nextPage;
    }
}
