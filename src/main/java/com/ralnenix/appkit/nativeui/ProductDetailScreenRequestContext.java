/*
 * Two singleton markers that tag a product detail screen request as coming from either a color
 * selection or a variant selection. Each one compares equal to any instance of its own class,
 * hashes to a fixed constant and prints its simple name.
 */
package com.ralnenix.appkit.nativeui;

public interface ProductDetailScreenRequestContext {

    public static final class FromColorSelection implements ProductDetailScreenRequestContext {
        public static final FromColorSelection INSTANCE = new FromColorSelection();

        /**
         * Equality holds for any FromColorSelection, not only INSTANCE, which keeps it consistent
         * with the constant hashCode below.
         */
        @Override
        public final boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof FromColorSelection)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return 500943483;
        }

        @Override
        public final String toString() {
            return "FromColorSelection";
        }
    }

    public static final class FromVariantSelection implements ProductDetailScreenRequestContext {
        public static final FromVariantSelection INSTANCE = new FromVariantSelection();

        /**
         * The same rule applies here: any FromVariantSelection matches INSTANCE and shares its
         * fixed hash.
         */
        @Override
        public final boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof FromVariantSelection)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return 1730548505;
        }

        @Override
        public final String toString() {
            return "FromVariantSelection";
        }
    }
}
