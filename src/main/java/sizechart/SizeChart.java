package sizechart;

import java.util.List;
import rules.DisplayRule;

/**
 * A size chart of the size chart integration: title, image or page URL, and the products it applies
 * to (ruleType/ruleValues, or display rules).
 */
public class SizeChart {
    public String id;
    public String title;
    public String imageUrl;
    public String url;
    /**
     * ruleType/ruleValues and rules are two ways of naming the products. Nothing in this class
     * chooses between them.
     */
    public String ruleType;
    public List<String> ruleValues;
    public List<DisplayRule> rules;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getRuleType() {
        return ruleType;
    }

    public List<String> getRuleValues() {
        return ruleValues;
    }

    public List<DisplayRule> getRules() {
        return rules;
    }

    /**
     * url is the only field with a setter, so it can be replaced after the chart is read.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
