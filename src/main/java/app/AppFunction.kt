/*
 * One-argument counterpart of AppBiFunction: classId picks a branch that casts p1 and returns a
 * value or Unit. Id 0 registers three Koin singletons whose definitions are AppBiFunction ids 0 to
 * 2. Ids 1 to 16 are single steps for walking contexts, views and navigation destinations or for
 * creating navigation view models. Ids 17 and 18 step a SQLite statement. Ids 21 onward assemble a
 * date-time format: id 21 builds the whole pattern and passes ids 22 to 26 in as pieces of its
 * alternative-parsing segments. An instance holds only its id.
 */
package app

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.internal.NavBackStackEntryImpl
import androidx.room.util.chars
import androidx.sqlite.SQLiteStatement
import coil3.decode.DecodeUtils
import com.ralnenix.appkit.base.JsonLambda
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.ui.theme.SunshineThemeConfiguration
import de.heine.mobile.R
import io.ktor.util.alternativeParsing
import io.ktor.util.bind
import io.ktor.util.char
import io.ktor.util.hour
import io.ktor.util.minute
import io.ktor.util.optional
import java.lang.ref.WeakReference
import kotlinx.datetime.format.DateTimeComponentsFormat
import kotlinx.datetime.format.DayDirective
import kotlinx.datetime.format.FOUR_DIGIT_OFFSET
import kotlinx.datetime.format.MonthNameDirective
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.ReducedYearDirective
import kotlinx.datetime.internal.format.BasicFormatStructure
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Any id outside 0 to 28 reaches the else branch, which adds an offset to a format builder.
 */
class AppFunction(
    val classId: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val module = p1 as Module
                // Registers AppBiFunction id 0 as a singleton and also binds it to PostCreate, so
                // lookups by either type return the same instance.
                module.single(definition = AppBiFunction(0, 0) as Definition<AppStoreSecretsInTokenSafe>)
                    .bind(PostCreate::class)
                module.single(definition = AppBiFunction(1, 0) as Definition<BuildConfiguration>)
                // The casts only fix each definition's generic type, which decides the type Koin
                // registers the result under.
                module.single(definition = AppBiFunction(2, 0) as Definition<SunshineThemeConfiguration>)
                return Unit
            }
            1 -> {
                val context = p1 as Context
                // Unwraps a single layer: a ContextWrapper yields its base context and any other
                // Context yields null, so a caller can loop until null to walk the wrapper chain.
                return if (context is ContextWrapper) context.baseContext else null
            }
            2 -> {
                val context = p1 as Context
                // Performs the same single unwrap as id 1.
                return if (context is ContextWrapper) context.baseContext else null
            }
            // Ignores p1 and creates a fresh view model on every call.
            3 -> return NavControllerViewModel()
            // Returns the parent graph, or null at the root; applying it repeatedly climbs the
            // hierarchy.
            4 -> return (p1 as NavDestination).parent
            5 -> {
                val destination = p1 as NavDestination
                if (destination is NavGraph) {
                    val impl = destination.impl
                    // For a graph, returns the node that findNode reports for the graph's own
                    // programId; any other destination gives null.
                    return impl.`findNode$navigation_common_release`(impl.programId)
                }
                return null
            }
            6 -> {
                val view = p1 as View
                // Returns the parent only when it is itself a View; a non-View parent or no parent
                // gives null, which ends an upward walk.
                return view.parent as? View
            }
            7 -> {
                val view = p1 as View
                // The tag may hold the controller directly or through a WeakReference; a cleared
                // reference or any other tag gives null.
                return when (val tag = view.getTag(R.id.nav_controller_view_tag)) {
                    is WeakReference<*> -> tag.get() as NavController?
                    is NavController -> tag
                    else -> null
                }
            }
            // Builds the view model around a SavedStateHandle created from the creation extras.
            8 -> return BackStackEntryIdViewModel((p1 as CreationExtras).createSavedStateHandle())
            9 -> return (p1 as NavBackStackEntry).id
            10 -> {
                // targetState must be a NavBackStackEntry whose destination is a
                // ComposeNavigator.Destination, otherwise these casts throw.
                val entry = (p1 as AnimatedContentTransitionScopeImpl<*>).targetState as NavBackStackEntry
                val destination = entry.destination as ComposeNavigator.Destination
                // Walks the destination hierarchy without producing a value.
                for (hierarchyDestination in destination.hierarchy) {
                    if (hierarchyDestination is ComposeNavigator.Destination) {
                        hierarchyDestination.javaClass
                    }
                }
                // Whatever the hierarchy holds, this id returns null.
                return null
            }
            // Only the pair's first component is read, and it must be a String.
            11 -> return (p1 as Pair<*, *>).first as String
            12 -> return FragmentNavigator.ClearEntryStateViewModel()
            // Built the same way as id 8, from a SavedStateHandle created from the extras.
            13 -> return NavBackStackEntryImpl.SavedStateViewModel((p1 as CreationExtras).createSavedStateHandle())
            14 -> {
                val destination = p1 as NavDestination
                val parent = destination.parent
                // Returns the parent only when the parent's programId equals this destination's
                // defaultPort; for example, defaultPort 5 with parent programId 5 returns the
                // parent, while a root or a mismatch gives null. Id 15 is identical.
                return if (parent != null && parent.impl.programId == destination.impl.defaultPort) parent else null
            }
            15 -> {
                val destination = p1 as NavDestination
                val parent = destination.parent
                return if (parent != null && parent.impl.programId == destination.impl.defaultPort) parent else null
            }
            16 -> return (p1 as NavDestination).impl.defaultPort
            // Advances the statement by one row; the Boolean tells whether a row was available.
            17 -> return (p1 as SQLiteStatement).step()
            18 -> {
                val statement = p1 as SQLiteStatement
                // Collects column 0 of every remaining row as an Int into a set, so rows 3, 3, 7
                // give {3, 7}; toInt keeps only the low 32 bits of each Long, and a statement with
                // no rows gives an empty set.
                return buildSet {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            // Ignores p1 and does nothing.
            19 -> return Unit
            // Returns its argument unchanged.
            20 -> return p1
            21 -> {
                val builder = p1 as DateTimeComponentsFormat.Builder
                // In each alternativeParsing call, the array's formats are accepted only when
                // parsing, while the last lambda is the form used both to format and to parse.
                builder.alternativeParsing(arrayOf<Function1<Any?, Any?>>(JsonLambda(1)), JsonLambda(6))
                // The day of month is written without padding, so 5 comes out as "5" rather than
                // "05".
                builder.addFormatStructureForDate(BasicFormatStructure(DayDirective(Padding.NONE)))
                builder.alternativeParsing(arrayOf<Function1<Any?, Any?>>(JsonLambda(7)), JsonLambda(8))
                // Formats the month through AppFunction id 22, with JsonLambda 9's form also
                // accepted when parsing.
                builder.alternativeParsing(arrayOf<Function1<Any?, Any?>>(JsonLambda(9)), AppFunction(22))
                // The separator written is id 24's space, while id 23's '-' is also accepted when
                // parsing, so "5-" and "5 " both parse before the year.
                builder.alternativeParsing(arrayOf<Function1<Any?, Any?>>(AppFunction(23)), AppFunction(24))
                // Id 26's year form is the one written, and id 25's reduced year is accepted only
                // when parsing.
                builder.alternativeParsing(arrayOf<Function1<Any?, Any?>>(AppFunction(25)), AppFunction(26))
                builder.char(' ')
                builder.hour()
                builder.char(':')
                builder.minute()
                // JsonLambda 2's fields are wrapped as optional, with ":0" as their alternative
                // text.
                builder.optional(":0", JsonLambda(2))
                builder.chars(" ")
                builder.alternativeParsing(
                    arrayOf<Function1<Any?, Any?>>(JsonLambda(3), JsonLambda(4)),
                    JsonLambda(5),
                )
                return Unit
            }
            22 -> {
                val builder = p1 as DateTimeComponentsFormat.Builder
                val names = MonthNames.ENGLISH_ABBREVIATED
                // Uses the English abbreviated month names, so the third month appears as "Mar".
                builder.addFormatStructureForDateTime(BasicFormatStructure(MonthNameDirective(names)))
                return Unit
            }
            23 -> {
                (p1 as DateTimeComponentsFormat.Builder).char('-')
                return Unit
            }
            24 -> {
                (p1 as DateTimeComponentsFormat.Builder).char(' ')
                return Unit
            }
            25 -> {
                val builder = p1 as DateTimeComponentsFormat.Builder
                // The reduced year is used only as a parse alternative, through id 21's call that
                // pairs ids 25 and 26.
                builder.addFormatStructureForDateTime(BasicFormatStructure(ReducedYearDirective()))
                return Unit
            }
            26 -> {
                // Supplies the year form that id 21 uses for output.
                DecodeUtils.year(p1 as DateTimeComponentsFormat.Builder)
                return Unit
            }
            27 -> {
                (p1 as DateTimeComponentsFormat.Builder).char(',')
                return Unit
            }
            28 -> {
                (p1 as DateTimeComponentsFormat.Builder).chars(", ")
                return Unit
            }
            else -> {
                (p1 as DateTimeComponentsFormat.Builder).offset(FOUR_DIGIT_OFFSET)
                return Unit
            }
        }
    }
}
