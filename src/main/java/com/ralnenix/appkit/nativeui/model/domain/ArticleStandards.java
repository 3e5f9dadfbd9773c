package com.ralnenix.appkit.nativeui.model.domain;


import java.util.ArrayList;

/**
 * Value holder whose equality and hash depend only on the seals list, so two instances with equal
 * lists compare equal.
 */
public final class ArticleStandards {
    public final ArrayList seals;

    public ArticleStandards(ArrayList seals) {
        this.seals = seals;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Delegates to list equality, which compares elements in order; a null seals list
            // would throw here.
            if ((other instanceof ArticleStandards) && this.seals.equals(((ArticleStandards) other).seals)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.seals.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ArticleStandards(seals=").append(this.seals).append(")").toString();
    }
}
