package io.swagger.client.model;

/** Stand-in for the generated swagger model: an image of a showcase or showcase detail (url, size). */
public class ImageDto {
    private String url;
    private Integer width;
    private Integer height;

    public String e() { return url; }
    public Integer getWidth() { return width; }
    public Integer getHeight() { return height; }
}
