/*
 * Holds a banner definition that Gson reads from JSON: a condition type, a list of conditions, an
 * enabled flag, an icon, a url, and a title given as a list of per-language maps. getTitle picks
 * the text for the current locale.
 */
package app.banner;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.s_2;

import com.belrito.base.util.BelritoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ConditionalBanner implements Serializable {
    @SerializedName("conditionType")
    private String conditionType;

    @SerializedName("conditions")
    private ArrayList<BannerCondition> conditions;

    @SerializedName("isEnabled")
    private boolean enabled;

    @SerializedName("icon")
    private String icon;

    @SerializedName("title")
    private ArrayList<Object> title;

    @SerializedName("url")
    private String url;

    public String getConditionType() {
        return conditionType;
    }

    public ArrayList<BannerCondition> getConditions() {
        return conditions;
    }

    public String getIcon() {
        return icon;
    }

    // Returns the title in the current language, falling back to English.
    public String getTitle() {
        // Starts empty, so a null or empty list, or maps with none of the keys, yield an empty
        // string.
        String title = "";
        if(this.title!=null && this.title.size()>=1){
            // Each map with an English value overwrites the fallback in turn, while the first map
            // holding the current language returns at once. For [{"en":"Sale","fr":"Solde"}],
            // French yields "Solde" and German yields "Sale".
            for (Object t:this.title
            ) {
                if(t instanceof s_2){
                    s_2 treeMap = (s_2)t;
                    if (treeMap.d("en")!=null && treeMap.d("en").m !=null) {
                        title =(String)treeMap.d("en").m;
                    }
                    if (treeMap.get(BelritoUtils.getCurrentLocale().getLanguage())!=null) {
                        return (String)treeMap.get(BelritoUtils.getCurrentLocale().getLanguage());
                    }
                }else if(t instanceof LinkedHashMap){
                    LinkedHashMap map = (LinkedHashMap) t;
                    if (map.get("en")!=null) {
                        title =(String) map.get("en");
                    }
                    if (map.get(BelritoUtils.getCurrentLocale().getLanguage())!=null) {
                        return (String)map.get(BelritoUtils.getCurrentLocale().getLanguage());
                    }
                }
            }
        }
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
