/*
 * Only getters are given, so the values come from JSON deserialization; the generated swagger
 * model also offers setters and builder-style methods.
 */
package io.swagger.client.model;

import org.joda.time.DateTime;

import java.util.List;

/** Stand-in for the generated swagger model: a home screen showcase (GET /api/showcasesV3). type (E) selects how it is drawn. */
public class ShowcaseItemDto {
    /** How the showcase is drawn. */
    public enum TypeEnum {
        TITLE, SHOWCASE_BANNER, SHOWCASE_SLIDER, SHOWCASE_PRODUCT, SHOWCASE_CATEGORY, SHOWCASE_COUNTDOWNTIMER;

        public String getValue() { return name(); }
    }
    /** Arrangement of the details. */
    public enum LayoutEnum { GRID, LIST; public String getValue() { return name(); } }
    /** Text alignment. */
    public enum AlignmentEnum { LEFT, CENTER, RIGHT; public String getValue() { return name(); } }
    /** Scroll direction. */
    public enum ScrollTypeEnum { HORIZONTAL, VERTICAL; public String getValue() { return name(); } }
    /** Item size. */
    public enum SizeEnum { SMALL, MEDIUM, LARGE; public String getValue() { return name(); } }
    /** Image aspect. */
    public enum ImageRatioEnum { SQUARE, PORTRAIT, LANDSCAPE; public String getValue() { return name(); } }

    private Boolean active;
    private String buttonColor;
    private String badgeText;
    private String link;
    private Boolean hidden;
    private String buttonText;
    private DateTime createdAt;
    private DateTime startDate;
    private Boolean showTitle;
    private String textColor;
    private Boolean autoPlay;
    private Boolean timerVisible;
    private String id;
    private List<ShowcaseItemDetailDto> details;
    private String title;
    private Integer sortOrder;
    private DateTime endDate;
    private LayoutEnum layout;
    private ImageDto image;
    private AlignmentEnum alignment;
    private String subtitle;
    private String categoryId;
    private String backgroundColor;
    private String titleColor;
    private Boolean countdown;
    private Boolean fullWidth;
    private SizeEnum size;
    private Integer columnCount;
    private ScrollTypeEnum scrollType;
    private ImageRatioEnum imageRatio;
    private TypeEnum type;
    private DateTime updatedAt;
    private AlignmentEnum titleAlignment;

    public Boolean a() { return active; }
    public String b() { return buttonColor; }
    public String c() { return badgeText; }
    public String d() { return link; }
    public Boolean e() { return hidden; }
    public String f() { return buttonText; }
    public DateTime g() { return createdAt; }
    public DateTime h() { return startDate; }
    public Boolean i() { return showTitle; }
    public String j() { return textColor; }
    public Boolean k() { return autoPlay; }
    public Boolean l() { return timerVisible; }
    public String m() { return id; }
    public List<ShowcaseItemDetailDto> n() { return details; }
    public String o() { return title; }
    public Integer p() { return sortOrder; }
    public DateTime q() { return endDate; }
    public LayoutEnum r() { return layout; }
    public ImageDto s() { return image; }
    public AlignmentEnum t() { return alignment; }
    public String u() { return subtitle; }
    public String v() { return categoryId; }
    public String w() { return backgroundColor; }
    public String x() { return titleColor; }
    public Boolean y() { return countdown; }
    public Boolean z() { return fullWidth; }
    public SizeEnum A() { return size; }
    public Integer B() { return columnCount; }
    public ScrollTypeEnum C() { return scrollType; }
    public ImageRatioEnum D() { return imageRatio; }
    public TypeEnum E() { return type; }
    public DateTime F() { return updatedAt; }
    public AlignmentEnum G() { return titleAlignment; }
}
