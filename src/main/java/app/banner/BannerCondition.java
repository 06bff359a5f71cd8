package app.banner;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** One condition of a conditional banner, as the config JSON gives it: what is compared, how, and with what value. */
public class BannerCondition implements Serializable {
    /**
     * Gson sets these fields from the JSON keys; a key absent from the JSON leaves its field null.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("operator")
    private String operator;

    @SerializedName("value")
    private String value;

    public String getType() {
        return type;
    }

    public String getOperator() {
        return operator;
    }

    public String getValue() {
        return value;
    }
}
