package model;

/**
 * A stored item whose texts are translated as one group (the social media config).
 */
public interface ItemGroup {
}
