/*
 * Gives one class several roles, chosen by classId, with all of its state in the single untyped
 * failedRoutes object. Each interface method casts failedRoutes to the type its role needs, except
 * errorMessage, and toString casts it only for role 4. The secondary constructors build that
 * object: role 1 gets an slf4j logger, role 2 an empty AtomicReference, role 4 a wrapped
 * LazyJavaPackageFragment, and any other value an empty LinkedHashSet. A method called on an
 * instance whose failedRoutes has another type throws ClassCastException.
 */
package okhttp3.internal.connection

import io.ktor.client.HttpClient
import io.ktor.client.plugins.logging.Logger

import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicReference

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.packageFragments
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors

import kotlinx.datetime.internal.format.parser.NumberConsumptionError

import org.slf4j.LoggerFactory

import retrofit2.Call
import retrofit2.Callback
import retrofit2.CompletableFutureCallAdapterFactory.CallCancelCompletableFuture
import retrofit2.Response

// classId selects which role this instance plays; failedRoutes holds the state of that role.
class RouteDatabase(val classId: Int, val failedRoutes: Any) : Logger, Neighbors<Any?>,
    SourceElement, ClassDataFinder, NumberConsumptionError, Callback<Any?> {

    /**
     * Stores the fragment as role 4, the only case where toString prints the fragment's binary
     * class keys.
     */
    constructor(failedRoutes: LazyJavaPackageFragment) : this(
        classId = 4,
        failedRoutes = failedRoutes
    )

    /**
     * Picks the state by classId. Only 1 and 2 have their own branch, so passing 4 here yields a
     * LinkedHashSet, not a fragment.
     */
    constructor(classId: Int) : this(
        classId = classId,
        failedRoutes = when (classId) {
            // The logger is named after the HttpClient class, and log writes to it.
            1 -> LoggerFactory.getLogger(HttpClient::class.java)
            2 -> AtomicReference<Any?>(null)
            else -> LinkedHashSet<Any?>()
        }
    )

    /**
     * Embeds failedRoutes' own toString, so the text depends on the role, for example "[]" for an
     * empty set.
     */
    override fun errorMessage(): String = "attempted to overwrite the existing value '${failedRoutes}'"

    override fun findClassData(classId: ClassId): ClassData? {
        // The result must be an ArrayList or this cast throws.
        val names = packageFragments(failedRoutes as PackageFragmentProviderOptimized, classId.packageFqName)
                as java.util.ArrayList<PackageFragmentDescriptor>

        for (packageFragmentDescriptor in names) {

            val parts = packageFragmentDescriptor
            // Only built-ins fragments are searched; other fragment kinds are skipped.
            if (parts is BuiltInsPackageFragmentImpl) {

                val builtinFragment = parts.classDataFinder.findClassData(classId)
                if (builtinFragment != null) {

                    // The first match in list order wins.
                    return builtinFragment
                }
            }
        }

        // Reached when the package has no fragments or no built-ins fragment knows the class.
        return null
    }

    /**
     * Yields the edges of a DFS over supertypes: each supertype becomes its class descriptor,
     * replaced by its Java analogue when the customizer has one. Supertypes without a class
     * declaration give null and are dropped by mapNotNull.
     */
    override fun getNeighbors(current: Any?): Iterable<Any?> {

        val current1 = (current as ClassDescriptor).typeConstructor.supertypes as Iterable<KotlinType>

        return (current1).mapNotNull {

            val declarationDescriptor = it.constructor.declarationDescriptor
            var p = declarationDescriptor?.original as? ClassDescriptor

            if (p != null) {
                val descriptor = (failedRoutes as JvmBuiltInsCustomizer).getJavaAnalogue(p)
                // With no analogue, the Kotlin class itself stays the neighbor.
                p = descriptor ?: p
            }

            p
        }
    }

    /**
     * Needs role 1; messages go out at info level.
     */
    override fun log(message: String) {
        (failedRoutes as org.slf4j.Logger).info(message)
    }

    /**
     * Bridges the Retrofit callback to a future: a failure completes it exceptionally with the
     * thrown error.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (failedRoutes as CallCancelCompletableFuture<Response<Any?>>).completeExceptionally(t)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (failedRoutes as CallCancelCompletableFuture<Response<Any?>>).complete(response)
    }

    /**
     * Role 4 prints the fragment and the keys of its binaryClasses; every other role uses the
     * inherited text.
     */
    override fun toString(): String {
        return when (classId) {
            4 -> {
                val fragment = failedRoutes as LazyJavaPackageFragment
                "$fragment: ${fragment.binaryClasses.keys}"
            }
            else -> super.toString()
        }
    }
}
