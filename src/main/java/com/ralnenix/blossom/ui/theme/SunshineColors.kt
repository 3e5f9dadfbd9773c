/*
 * Holds a theme's colour palette as an immutable tree. SunshineColors groups eight palette
 * sections, and Background and TopAppBarElement nest further sections below them. Every
 * constructor parameter has a default Color, so calling SunshineColors() builds the full default
 * palette, and callers override only the named arguments they pass. These are plain classes, not
 * data classes, so each one writes its own equals, hashCode and toString, and the outer versions
 * call the nested sections' versions to give value equality and a readable dump over the whole
 * tree.
 */
package com.ralnenix.blossom.ui.theme

/**
 * Root of the palette. Every property is a val holding a section object, so a palette is never
 * changed in place. A different palette is made by building a new instance with other section
 * arguments. Adding, removing or renaming a colour in any class means updating its constructor and
 * all three of its methods together, or equality and hashing drift apart.
 */
class SunshineColors(
    val accent: Accent = Accent(),
    val background: Background = Background(),
    val navigationBarElement: NavigationBarElement = NavigationBarElement(),
    val overlay: Overlay = Overlay(),
    val primary: Primary = Primary(),
    val secondary: Secondary = Secondary(),
    val text: Text = Text(),
    val topAppBarElement: TopAppBarElement = TopAppBarElement(),
) {
    /**
     * Colours for status and highlight roles. Each value is a Compose Color built from a
     * 0xAARRGGBB literal whose top byte is alpha, and all seven defaults here use 0xFF, which is
     * fully opaque.
     */
    class Accent(
        val danger: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFCA000D),
        val info100: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF0B69FF),
        val info50: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFEBF3FF),
        val sale: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFE30614),
        val success: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF067F1B),
        val sustainability: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF7EA87B),
        val warning: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFE76609),
    ) {
        /**
         * Two Accent objects are equal when all seven colours match. The colours are compared in
         * declaration order, and the check stops at the first mismatch. Comparing an instance with
         * itself short-circuits to true on the identity check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Kotlin classes are final by default, so this check accepts only Accent itself. A
            // null argument also fails here and returns false.
            if (other !is Accent) return false
            // The trailing true only ends the chain of && so that every field line has the same
            // shape. It never changes the result.
            return (
                    (this.danger == other.danger) &&
                    (this.info100 == other.info100) &&
                    (this.info50 == other.info50) &&
                    (this.sale == other.sale) &&
                    (this.success == other.success) &&
                    (this.sustainability == other.sustainability) &&
                    (this.warning == other.warning) &&
                    true
            )
        }

        /**
         * Folds the seven colour hashes in the same order that equals compares them, multiplying
         * the running value by 31 before each addition, so equal objects get equal hashes. Int
         * overflow simply wraps, which is harmless for a hash. Order matters: if the first two
         * hashes are 1 and 2, the partial result is 31*1+2 = 33, but swapped it would be 31*2+1 =
         * 63.
         */
        override fun hashCode(): Int {
            var result = danger.hashCode()
            result = 31 * result + info100.hashCode()
            result = 31 * result + info50.hashCode()
            result = 31 * result + sale.hashCode()
            result = 31 * result + success.hashCode()
            result = 31 * result + sustainability.hashCode()
            result = 31 * result + warning.hashCode()
            return result
        }

        /**
         * Builds "Accent(danger=..., ...)" by joining raw string literals. The $ templates still
         * interpolate inside triple-quoted strings, so each Color prints through its own toString.
         */
        override fun toString(): String {
            return (
                """Accent(""" +
                    """danger=$danger, """ +
                    """info100=$info100, """ +
                    """info50=$info50, """ +
                    """sale=$sale, """ +
                    """success=$success, """ +
                    """sustainability=$sustainability, """ +
                    """warning=$warning""" +
                    """)"""
            )
        }
    }

    /**
     * Surface colours plus three nested groups: bar, button and placeholder. Most defaults are
     * opaque. background0_20 uses the alpha byte 0x33, which is 51 of 255, or about 20 percent
     * opacity over white.
     */
    class Background(
        val background0: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFFFFFFF),
        val background0_20: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0x33FFFFFF),
        val background10: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFF5F5F5),
        val background100: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF000000),
        val background100_15: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0x4D000000),
        val background20: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFE6E6E6),
        val background40: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF8F8F8F),
        val background60: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF666666),
        val background80: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF333333),
        val badge: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF001441),
        val elevation: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF000000),
        val splashscreen: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFFFFFFF),
        val bar: Bar = Bar(),
        val button: Button = Button(),
        val placeholder: Placeholder = Placeholder(),
    ) {
        /**
         * Background colours for the navigation bar and the top app bar. Both default to opaque
         * white.
         */
        class Bar(
            val navigationBar: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFFFFFFF),
            val topAppBar: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFFFFFFF),
        ) {
            /**
             * Compares both bar colours after the identity and type checks. Anything that is not a
             * Bar, including null, is unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Bar) return false
                return (
                        (this.navigationBar == other.navigationBar) &&
                        (this.topAppBar == other.topAppBar) &&
                        true
                )
            }

            /**
             * Yields 31 times the navigationBar hash plus the topAppBar hash, using the same two
             * fields that equals checks.
             */
            override fun hashCode(): Int {
                var result = navigationBar.hashCode()
                result = 31 * result + topAppBar.hashCode()
                return result
            }

            /**
             * Prints "Bar(navigationBar=..., topAppBar=...)". Background.toString embeds this text
             * for its bar field.
             */
            override fun toString(): String {
                return (
                    """Bar(""" +
                        """navigationBar=$navigationBar, """ +
                        """topAppBar=$topAppBar""" +
                        """)"""
                )
            }
        }

        /**
         * Fill colours for two button styles, each in a default, disabled and pressed state. Some
         * defaults reuse literals from elsewhere; for example, primaryDefault and primaryPressed
         * match Primary.primary100 and primary150. Each is still a separate parameter, so
         * overriding one leaves the other unchanged.
         */
        class Button(
            val primaryDefault: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF0B69FF),
            val primaryDisabled: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFCEE1FF),
            val primaryPressed: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF0851C7),
            val secondaryDefault: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFFFFFFF),
            val secondaryDisabled: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFFFFFFF),
            val secondaryPressed: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFE6E6E6),
        ) {
            /**
             * Equal only when all six state colours match, checked primary states first and then
             * secondary states.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Button) return false
                return (
                        (this.primaryDefault == other.primaryDefault) &&
                        (this.primaryDisabled == other.primaryDisabled) &&
                        (this.primaryPressed == other.primaryPressed) &&
                        (this.secondaryDefault == other.secondaryDefault) &&
                        (this.secondaryDisabled == other.secondaryDisabled) &&
                        (this.secondaryPressed == other.secondaryPressed) &&
                        true
                )
            }

            /**
             * Combines the six state colours in declaration order with the factor 31, matching the
             * fields compared in equals.
             */
            override fun hashCode(): Int {
                var result = primaryDefault.hashCode()
                result = 31 * result + primaryDisabled.hashCode()
                result = 31 * result + primaryPressed.hashCode()
                result = 31 * result + secondaryDefault.hashCode()
                result = 31 * result + secondaryDisabled.hashCode()
                result = 31 * result + secondaryPressed.hashCode()
                return result
            }

            /**
             * Lists the six state colours in declaration order inside "Button(...)".
             */
            override fun toString(): String {
                return (
                    """Button(""" +
                        """primaryDefault=$primaryDefault, """ +
                        """primaryDisabled=$primaryDisabled, """ +
                        """primaryPressed=$primaryPressed, """ +
                        """secondaryDefault=$secondaryDefault, """ +
                        """secondaryDisabled=$secondaryDisabled, """ +
                        """secondaryPressed=$secondaryPressed""" +
                        """)"""
                )
            }
        }

        /**
         * Placeholder colours for external content, native content and spacing. Only spacing is
         * not opaque: its alpha byte 0x99 is 153 of 255, or 60 percent.
         */
        class Placeholder(
            val externalContent: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFB7FFB4),
            val nativeContent: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFFFFCB6),
            val spacing: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0x999D00FF),
        ) {
            /**
             * Equal only when all three placeholder colours match.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Placeholder) return false
                return (
                        (this.externalContent == other.externalContent) &&
                        (this.nativeContent == other.nativeContent) &&
                        (this.spacing == other.spacing) &&
                        true
                )
            }

            /**
             * Hashes the three colours in the same order that equals compares them.
             */
            override fun hashCode(): Int {
                var result = externalContent.hashCode()
                result = 31 * result + nativeContent.hashCode()
                result = 31 * result + spacing.hashCode()
                return result
            }

            /**
             * Prints the three colours inside "Placeholder(...)".
             */
            override fun toString(): String {
                return (
                    """Placeholder(""" +
                        """externalContent=$externalContent, """ +
                        """nativeContent=$nativeContent, """ +
                        """spacing=$spacing""" +
                        """)"""
                )
            }
        }

        /**
         * Compares the twelve direct colours first, then the three nested groups through
         * Bar.equals, Button.equals and Placeholder.equals. Two backgrounds that differ in a
         * single button colour are therefore unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Background) return false
            return (
                    (this.background0 == other.background0) &&
                    (this.background0_20 == other.background0_20) &&
                    (this.background10 == other.background10) &&
                    (this.background100 == other.background100) &&
                    (this.background100_15 == other.background100_15) &&
                    (this.background20 == other.background20) &&
                    (this.background40 == other.background40) &&
                    (this.background60 == other.background60) &&
                    (this.background80 == other.background80) &&
                    (this.badge == other.badge) &&
                    (this.elevation == other.elevation) &&
                    (this.splashscreen == other.splashscreen) &&
                    (this.bar == other.bar) &&
                    (this.button == other.button) &&
                    (this.placeholder == other.placeholder) &&
                    true
            )
        }

        /**
         * Mixes in the nested groups' own hashCode results last. This keeps the hash consistent
         * with the nested equals calls, so equal backgrounds always hash alike.
         */
        override fun hashCode(): Int {
            var result = background0.hashCode()
            result = 31 * result + background0_20.hashCode()
            result = 31 * result + background10.hashCode()
            result = 31 * result + background100.hashCode()
            result = 31 * result + background100_15.hashCode()
            result = 31 * result + background20.hashCode()
            result = 31 * result + background40.hashCode()
            result = 31 * result + background60.hashCode()
            result = 31 * result + background80.hashCode()
            result = 31 * result + badge.hashCode()
            result = 31 * result + elevation.hashCode()
            result = 31 * result + splashscreen.hashCode()
            result = 31 * result + bar.hashCode()
            result = 31 * result + button.hashCode()
            result = 31 * result + placeholder.hashCode()
            return result
        }

        /**
         * Nested groups appear inline through their own toString. The output therefore holds
         * Bar(...), Button(...) and Placeholder(...) inside Background(...).
         */
        override fun toString(): String {
            return (
                """Background(""" +
                    """background0=$background0, """ +
                    """background0_20=$background0_20, """ +
                    """background10=$background10, """ +
                    """background100=$background100, """ +
                    """background100_15=$background100_15, """ +
                    """background20=$background20, """ +
                    """background40=$background40, """ +
                    """background60=$background60, """ +
                    """background80=$background80, """ +
                    """badge=$badge, """ +
                    """elevation=$elevation, """ +
                    """splashscreen=$splashscreen, """ +
                    """bar=$bar, """ +
                    """button=$button, """ +
                    """placeholder=$placeholder""" +
                    """)"""
            )
        }
    }

    /**
     * Colours for navigation bar items: the active item, its indicator and inactive items.
     */
    class NavigationBarElement(
        val active: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF0B69FF),
        val activeIndicator: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFF5F5F5),
        val inactive: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF001441),
    ) {
        /**
         * Equal only when the active, indicator and inactive colours all match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigationBarElement) return false
            return (
                    (this.active == other.active) &&
                    (this.activeIndicator == other.activeIndicator) &&
                    (this.inactive == other.inactive) &&
                    true
            )
        }

        /**
         * Folds the three colours with the factor 31 in declaration order.
         */
        override fun hashCode(): Int {
            var result = active.hashCode()
            result = 31 * result + activeIndicator.hashCode()
            result = 31 * result + inactive.hashCode()
            return result
        }

        /**
         * Prints the three colours inside "NavigationBarElement(...)".
         */
        override fun toString(): String {
            return (
                """NavigationBarElement(""" +
                    """active=$active, """ +
                    """activeIndicator=$activeIndicator, """ +
                    """inactive=$inactive""" +
                    """)"""
            )
        }
    }

    /**
     * Black overlays whose alpha byte rises with the suffix. 0x1A is 26 of 255, about 10 percent;
     * 0x4D is 77, about 30 percent; 0x99 is 153, 60 percent.
     */
    class Overlay(
        val solid10: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0x1A000000),
        val solid30: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0x4D000000),
        val solid60: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0x99000000),
    ) {
        /**
         * Equal only when all three overlay colours match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Overlay) return false
            return (
                    (this.solid10 == other.solid10) &&
                    (this.solid30 == other.solid30) &&
                    (this.solid60 == other.solid60) &&
                    true
            )
        }

        /**
         * Hashes solid10, solid30 and solid60 in that order.
         */
        override fun hashCode(): Int {
            var result = solid10.hashCode()
            result = 31 * result + solid30.hashCode()
            result = 31 * result + solid60.hashCode()
            return result
        }

        /**
         * Prints the three overlay colours inside "Overlay(...)".
         */
        override fun toString(): String {
            return (
                """Overlay(""" +
                    """solid10=$solid10, """ +
                    """solid30=$solid30, """ +
                    """solid60=$solid60""" +
                    """)"""
            )
        }
    }

    /**
     * Three shades of the primary colour named 50, 100 and 150. They are declared in the order
     * 100, 150, 50, and equals, hashCode and toString all follow that order rather than the
     * numeric one.
     */
    class Primary(
        val primary100: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF0B69FF),
        val primary150: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF0851C7),
        val primary50: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFCEE1FF),
    ) {
        /**
         * Equal only when all three primary shades match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Primary) return false
            return (
                    (this.primary100 == other.primary100) &&
                    (this.primary150 == other.primary150) &&
                    (this.primary50 == other.primary50) &&
                    true
            )
        }

        /**
         * Starts from primary100 and then adds primary150 and primary50, following declaration
         * order.
         */
        override fun hashCode(): Int {
            var result = primary100.hashCode()
            result = 31 * result + primary150.hashCode()
            result = 31 * result + primary50.hashCode()
            return result
        }

        /**
         * Prints the shades in declaration order inside "Primary(...)".
         */
        override fun toString(): String {
            return (
                """Primary(""" +
                    """primary100=$primary100, """ +
                    """primary150=$primary150, """ +
                    """primary50=$primary50""" +
                    """)"""
            )
        }
    }

    /**
     * Three shades of the secondary colour, declared in the order 100, 150, 50, the same as
     * Primary.
     */
    class Secondary(
        val secondary100: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF001441),
        val secondary150: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF000E2D),
        val secondary50: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF7F89A0),
    ) {
        /**
         * Equal only when all three secondary shades match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Secondary) return false
            return (
                    (this.secondary100 == other.secondary100) &&
                    (this.secondary150 == other.secondary150) &&
                    (this.secondary50 == other.secondary50) &&
                    true
            )
        }

        /**
         * Folds the three shades with the factor 31 in declaration order.
         */
        override fun hashCode(): Int {
            var result = secondary100.hashCode()
            result = 31 * result + secondary150.hashCode()
            result = 31 * result + secondary50.hashCode()
            return result
        }

        /**
         * Prints the three shades inside "Secondary(...)".
         */
        override fun toString(): String {
            return (
                """Secondary(""" +
                    """secondary100=$secondary100, """ +
                    """secondary150=$secondary150, """ +
                    """secondary50=$secondary50""" +
                    """)"""
            )
        }
    }

    /**
     * Text colours by role. Some defaults share literals with other sections; for example, sale
     * matches Accent.sale and primary matches Primary.primary100. They are still independent
     * values, so overriding one leaves the others unchanged.
     */
    class Text(
        val badge: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFFFFFFF),
        val black: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF000000),
        val black60: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF666666),
        val bonusProgramm: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF003EB0),
        val disabled: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFCEE1FF),
        val onDark: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFFFFFFF),
        val onLight: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF000000),
        val onPrimary: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFFFFFFF),
        val primary: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF0B69FF),
        val sale: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFE30614),
    ) {
        /**
         * Equal only when all ten text colours match, compared from badge through sale.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Text) return false
            return (
                    (this.badge == other.badge) &&
                    (this.black == other.black) &&
                    (this.black60 == other.black60) &&
                    (this.bonusProgramm == other.bonusProgramm) &&
                    (this.disabled == other.disabled) &&
                    (this.onDark == other.onDark) &&
                    (this.onLight == other.onLight) &&
                    (this.onPrimary == other.onPrimary) &&
                    (this.primary == other.primary) &&
                    (this.sale == other.sale) &&
                    true
            )
        }

        /**
         * Combines the ten text colours in declaration order, so the result depends on the field
         * order as well as on the values.
         */
        override fun hashCode(): Int {
            var result = badge.hashCode()
            result = 31 * result + black.hashCode()
            result = 31 * result + black60.hashCode()
            result = 31 * result + bonusProgramm.hashCode()
            result = 31 * result + disabled.hashCode()
            result = 31 * result + onDark.hashCode()
            result = 31 * result + onLight.hashCode()
            result = 31 * result + onPrimary.hashCode()
            result = 31 * result + primary.hashCode()
            result = 31 * result + sale.hashCode()
            return result
        }

        /**
         * Prints the ten colours in declaration order inside "Text(...)".
         */
        override fun toString(): String {
            return (
                """Text(""" +
                    """badge=$badge, """ +
                    """black=$black, """ +
                    """black60=$black60, """ +
                    """bonusProgramm=$bonusProgramm, """ +
                    """disabled=$disabled, """ +
                    """onDark=$onDark, """ +
                    """onLight=$onLight, """ +
                    """onPrimary=$onPrimary, """ +
                    """primary=$primary, """ +
                    """sale=$sale""" +
                    """)"""
            )
        }
    }

    /**
     * Colours for the top app bar's action and title, plus a nested Search group for its search
     * field.
     */
    class TopAppBarElement(
        val action: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF0B69FF),
        val title: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF000000),
        val search: Search = Search(),
    ) {
        /**
         * Search field colours for the default state and for entered input.
         */
        class Search(
            val default: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF666666),
            val input: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF000000),
        ) {
            /**
             * Equal only when both search colours match.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Search) return false
                return (
                        (this.default == other.default) &&
                        (this.input == other.input) &&
                        true
                )
            }

            /**
             * Yields 31 times the default hash plus the input hash.
             */
            override fun hashCode(): Int {
                var result = default.hashCode()
                result = 31 * result + input.hashCode()
                return result
            }

            /**
             * Prints "Search(default=..., input=...)".
             */
            override fun toString(): String {
                return (
                    """Search(""" +
                        """default=$default, """ +
                        """input=$input""" +
                        """)"""
                )
            }
        }

        /**
         * Compares action and title, then delegates to Search.equals for the nested group.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TopAppBarElement) return false
            return (
                    (this.action == other.action) &&
                    (this.title == other.title) &&
                    (this.search == other.search) &&
                    true
            )
        }

        /**
         * Adds the nested Search hash last, so the result stays consistent with equals.
         */
        override fun hashCode(): Int {
            var result = action.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + search.hashCode()
            return result
        }

        /**
         * Embeds the nested Search text after action and title.
         */
        override fun toString(): String {
            return (
                """TopAppBarElement(""" +
                    """action=$action, """ +
                    """title=$title, """ +
                    """search=$search""" +
                    """)"""
            )
        }
    }

    /**
     * Value equality over the whole palette. Each section's equals runs in turn, recursing into
     * nested groups, and the first mismatching section ends the check with false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SunshineColors) return false
        return (
                (this.accent == other.accent) &&
                (this.background == other.background) &&
                (this.navigationBarElement == other.navigationBarElement) &&
                (this.overlay == other.overlay) &&
                (this.primary == other.primary) &&
                (this.secondary == other.secondary) &&
                (this.text == other.text) &&
                (this.topAppBarElement == other.topAppBarElement) &&
                true
        )
    }

    /**
     * Hashes the eight sections in the same order that equals compares them. Each section hash
     * already folds in its own fields, so a change to any single colour anywhere in the tree can
     * change this result.
     */
    override fun hashCode(): Int {
        var result = accent.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + navigationBarElement.hashCode()
        result = 31 * result + overlay.hashCode()
        result = 31 * result + primary.hashCode()
        result = 31 * result + secondary.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + topAppBarElement.hashCode()
        return result
    }

    /**
     * Produces one line describing the entire palette, with each section's toString embedded in
     * declaration order.
     */
    override fun toString(): String {
        return (
            """SunshineColors(""" +
                """accent=$accent, """ +
                """background=$background, """ +
                """navigationBarElement=$navigationBarElement, """ +
                """overlay=$overlay, """ +
                """primary=$primary, """ +
                """secondary=$secondary, """ +
                """text=$text, """ +
                """topAppBarElement=$topAppBarElement""" +
                """)"""
        )
    }
}
