/*
 * Pairs one image with a list of articles; equality, hash code and text form use both fields,
 * image first.
 */
package com.ralnenix.appkit.nativeui.model.domain;


import java.util.ArrayList;

public final class ShopTheLook {
    public final Image image;
    public final ArrayList articles;

    public ShopTheLook(Image image, ArrayList articles) {
        this.image = image;
        this.articles = articles;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // The image is compared first, so the list comparison runs only when the images match.
            if ((other instanceof ShopTheLook) && this.image.equals(((ShopTheLook) other).image) && this.articles.equals(((ShopTheLook) other).articles)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes with multiplier 31: image hash 2 and list hash 5 give 5 + 2 * 31 =
        // 67.
        return this.articles.hashCode() + (this.image.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ShopTheLook(image=").append(this.image).append(", articles=").append(this.articles).append(")").toString();
    }
}
