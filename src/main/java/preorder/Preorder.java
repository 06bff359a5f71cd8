package preorder;

import java.util.List;
import rules.DisplayRule;

/**
 * A preorder setting of the preorder integration: its own metafield and its display rules.
 */
public class Preorder {
    public String id;
    public String title;
    public DisplayRule.Metafield metafield;
    /**
     * rules may be null. getRules returns this list itself, not a copy.
     */
    public List<DisplayRule> rules;

    public DisplayRule.Metafield getMetafield() {
        return metafield;
    }

    public List<DisplayRule> getRules() {
        return rules;
    }
}
