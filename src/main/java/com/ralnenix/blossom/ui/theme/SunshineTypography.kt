/*
 * Defines the app's text styles as an immutable tree of data classes whose leaves are Compose
 * TextStyle values. The root holds five flat styles and five groups, and some groups nest one
 * level further into size or emphasis sub-groups. Every leaf is built from the same three
 * top-level values in this package: inter for the family, plus platformStyle and lineHeightStyle,
 * all with FontStyle.Normal. Only weight, font size and line height vary between styles, and
 * weight is always either W400 or W700. Callers read a leaf by walking its path, such as
 * typography.price.s.regular.
 */
package com.ralnenix.blossom.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Default arguments are evaluated on every construction, so each new SunshineTypography calls
 * inter once per style and builds fresh TextStyle objects. Equality compares every nested
 * style, so two instances are equal only when all their values match. Override single styles
 * through copy() rather than building all of them by hand.
 */
data class SunshineTypography(
    val caption: TextStyle = TextStyle(
        fontFamily = inter,
        fontWeight = FontWeight.W400,
        fontStyle = FontStyle.Normal,
        fontSize = 11.sp,
        lineHeight = 16.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    val footnote: TextStyle = TextStyle(
        fontFamily = inter,
        fontWeight = FontWeight.W400,
        fontStyle = FontStyle.Normal,
        fontSize = 13.sp,
        lineHeight = 16.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    val label: TextStyle = TextStyle(
        fontFamily = inter,
        fontWeight = FontWeight.W700,
        fontStyle = FontStyle.Normal,
        fontSize = 12.sp,
        lineHeight = 20.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    val section: TextStyle = TextStyle(
        fontFamily = inter,
        fontWeight = FontWeight.W700,
        fontStyle = FontStyle.Normal,
        fontSize = 13.sp,
        lineHeight = 18.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    val tabnavigation: TextStyle = TextStyle(
        fontFamily = inter,
        fontWeight = FontWeight.W700,
        fontStyle = FontStyle.Normal,
        fontSize = 10.sp,
        lineHeight = 18.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    val button: Button = Button(),
    val copy: Copy = Copy(),
    val headline: Headline = Headline(),
    val price: Price = Price(),
    val title: Title = Title(),
) {

    // Groups button text under a single label level, so a button style is reached as
    // button.label.m or button.label.s.
    data class Button(
        val label: Label = Label(),
    ) {

        /**
         * Both leaves are W700 and differ only in size: m is 14 on 24.sp and s is 12 on 20.sp. s
         * holds the same values as the root label style, so the two compare equal through
         * TextStyle equality. They are still separate objects and can be overridden independently.
         */
        data class Label(
            val m: TextStyle = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.W700,
                fontStyle = FontStyle.Normal,
                fontSize = 14.sp,
                lineHeight = 24.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            val s: TextStyle = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.W700,
                fontStyle = FontStyle.Normal,
                fontSize = 12.sp,
                lineHeight = 20.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
        )
    }

    // Body-text group: l, s and xl are W400, and the bold variant exists only under m. The root
    // property named copy, which holds this group, is separate from the generated copy() function.
    // typography.copy reads the group, while typography.copy(copy = newCopy) rebuilds the root
    // with a replaced group.
    data class Copy(
        val l: TextStyle = TextStyle(
            fontFamily = inter,
            fontWeight = FontWeight.W400,
            fontStyle = FontStyle.Normal,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        val s: TextStyle = TextStyle(
            fontFamily = inter,
            fontWeight = FontWeight.W400,
            fontStyle = FontStyle.Normal,
            fontSize = 12.sp,
            lineHeight = 20.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        val xl: TextStyle = TextStyle(
            fontFamily = inter,
            fontWeight = FontWeight.W400,
            fontStyle = FontStyle.Normal,
            fontSize = 24.sp,
            lineHeight = 26.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        val m: M = M(),
    ) {

        /**
         * emphasized and regular share 14.sp on 22.sp and differ only in weight, W700 versus W400,
         * so switching between them leaves line spacing unchanged.
         */
        data class M(
            val emphasized: TextStyle = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.W700,
                fontStyle = FontStyle.Normal,
                fontSize = 14.sp,
                lineHeight = 22.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            val regular: TextStyle = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.W400,
                fontStyle = FontStyle.Normal,
                fontSize = 14.sp,
                lineHeight = 22.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
        )
    }

    // All three direct sizes are W700. xl matches Copy.xl in size and line height (24 on 26.sp,
    // leaving 2.sp of leading) and differs from it only in weight. The leading is not constant
    // across the group: xxl adds 12.sp (32 on 44) while xxxl adds 4.sp (36 on 40).
    data class Headline(
        val xl: TextStyle = TextStyle(
            fontFamily = inter,
            fontWeight = FontWeight.W700,
            fontStyle = FontStyle.Normal,
            fontSize = 24.sp,
            lineHeight = 26.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        val xxl: TextStyle = TextStyle(
            fontFamily = inter,
            fontWeight = FontWeight.W700,
            fontStyle = FontStyle.Normal,
            fontSize = 32.sp,
            lineHeight = 44.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        val xxxl: TextStyle = TextStyle(
            fontFamily = inter,
            fontWeight = FontWeight.W700,
            fontStyle = FontStyle.Normal,
            fontSize = 36.sp,
            lineHeight = 40.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        val l: L = L(),
    ) {

        /**
         * Both entries are 18 on 26.sp. emphasized carries the same values as Price.l, so the two
         * compare equal although each is its own instance.
         */
        data class L(
            val emphasized: TextStyle = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.W700,
                fontStyle = FontStyle.Normal,
                fontSize = 18.sp,
                lineHeight = 26.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            val regular: TextStyle = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.W400,
                fontStyle = FontStyle.Normal,
                fontSize = 18.sp,
                lineHeight = 26.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
        )
    }

    // l is a single bold style, while m and s split into emphasized/regular pairs. Replacing a
    // nested price style means copying each level on the path, for example typography.copy(price =
    // typography.price.copy(s = typography.price.s.copy(regular = newStyle))).
    data class Price(
        val l: TextStyle = TextStyle(
            fontFamily = inter,
            fontWeight = FontWeight.W700,
            fontStyle = FontStyle.Normal,
            fontSize = 18.sp,
            lineHeight = 26.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        val m: M = M(),
        val s: S = S(),
    ) {

        /**
         * Both weights are 16 on 20.sp, and emphasized holds the same values as Title.m.
         */
        data class M(
            val emphasized: TextStyle = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.W700,
                fontStyle = FontStyle.Normal,
                fontSize = 16.sp,
                lineHeight = 20.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            val regular: TextStyle = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.W400,
                fontStyle = FontStyle.Normal,
                fontSize = 16.sp,
                lineHeight = 20.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
        )

        /**
         * Unlike the other emphasized/regular pairs, this one also differs in line height.
         * emphasized is 14 on 24.sp and regular is 14 on 22.sp, so switching text between them
         * changes its spacing by 2.sp per line.
         */
        data class S(
            val emphasized: TextStyle = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.W700,
                fontStyle = FontStyle.Normal,
                fontSize = 14.sp,
                lineHeight = 24.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            val regular: TextStyle = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.W400,
                fontStyle = FontStyle.Normal,
                fontSize = 14.sp,
                lineHeight = 22.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
        )
    }

    // Both entries are W700 and there is no regular variant. m matches Price.M.emphasized (16 on
    // 20.sp), and s matches Price.S.emphasized and Button.Label.m (14 on 24.sp).
    data class Title(
        val m: TextStyle = TextStyle(
            fontFamily = inter,
            fontWeight = FontWeight.W700,
            fontStyle = FontStyle.Normal,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        val s: TextStyle = TextStyle(
            fontFamily = inter,
            fontWeight = FontWeight.W700,
            fontStyle = FontStyle.Normal,
            fontSize = 14.sp,
            lineHeight = 24.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
    )
}
