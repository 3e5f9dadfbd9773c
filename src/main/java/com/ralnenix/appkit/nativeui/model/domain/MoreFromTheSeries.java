/*
 * Holds one list of articles; equality, hash code and text form all come from that list alone.
 */
package com.ralnenix.appkit.nativeui.model.domain;


import java.util.ArrayList;

public final class MoreFromTheSeries {
    public final ArrayList articles;

    public MoreFromTheSeries(ArrayList articles) {
        this.articles = articles;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Lists compare element by element in order, so the same articles in another order are
            // unequal.
            if ((other instanceof MoreFromTheSeries) && this.articles.equals(((MoreFromTheSeries) other).articles)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to the list, so equal instances always get equal hashes.
        return this.articles.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("MoreFromTheSeries(articles=").append(this.articles).append(")").toString();
    }
}
