/*
 * Stateless helpers, each a short fixed sequence of library calls: null checks on named parameters
 * before a value is used, string assembly with StringBuilder, Koin registration and lookups
 * through a KClass from a ReflectionFactory, theme reads in a composition, and Compose group
 * bookkeeping. No member keeps state between calls. The two Compose helpers change the composer's
 * group nesting, so callers must keep group starts and ends balanced around them.
 */
package app

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.text.TextStyle
import androidx.datastore.core.CorruptionException
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.TableInfo
import coil3.network.HttpException
import com.fleeksoft.ksoup.parser.CharacterReader
import com.fleeksoft.ksoup.parser.Tokeniser
import com.google.android.gms.internal.measurement.zzjc
import com.google.android.gms.measurement.internal.zzhy
import com.google.android.gms.measurement.internal.zzls
import com.google.firebase.encoders.proto.AtProtobuf
import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil
import com.google.firebase.perf.util.Timer
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import io.ktor.http.cio.CIOMultipartDataBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.full.createInstance
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import timber.log.Timber
import kotlinx.datetime.androidContext
import kotlinx.serialization.SerializationException
import java.util.Collections
import java.util.HashMap
import kotlin.reflect.KClass

object AppModuleHelpers {

    fun consumeCharacter(tokeniser: Tokeniser?, tokeniserName: String, reader: CharacterReader?, readerName: String): Char {
        // The name strings serve only as labels in the exception thrown when a check fails; a null
        // tokeniser therefore fails before any character is consumed.
        Intrinsics.checkNotNullParameter(tokeniser, tokeniserName)
        Intrinsics.checkNotNullParameter(reader, readerName)
        return reader!!.consume()
    }

    /**
     * Returns the result of zzjc.zza.zzj on value plus first and second; the Int addition wraps on
     * overflow.
     */
    fun addThreeValues(value: Int, first: Int, second: Int): Int = zzjc.zza.zzj(value) + first + second

    fun addOptionalConfiguration(
        companion: BaseUrlFeatureConfiguration.Companion, repository: ConfigurationRepository, key: String,
        results: ArrayList<Any?>, base: Int, increment: Int,
    ): Int {
        // Appends whatever getOrNull returns, null included, so results grows by exactly one
        // element per call; the return is just base + increment, so 4 and 1 give 5.
        results.add(repository.getOrNull(key, companion.serializer()))
        return base + increment
    }

    /**
     * Reads the current theme's onLight text colour during composition and returns its packed
     * value converted to Long.
     */
    fun getOnLightTextColor(composer: ComposerImpl): Long = Theme.getColors(composer).text.onLight.value.toLong()

    fun getAndroidContext(scope: Scope?, scopeName: String, parameters: ParametersHolder?, parametersName: String, targetScope: Scope): Context {
        Intrinsics.checkNotNullParameter(scope, scopeName)
        Intrinsics.checkNotNullParameter(parameters, parametersName)
        // Both checks apply to scope and parameters, but the context comes from targetScope.
        return targetScope.androidContext()
    }

    /**
     * Returns the regular style under copy.m of the current theme's typography.
     */
    fun getRegularMediumTextStyle(composer: ComposerImpl): TextStyle = Theme.getTypography(composer).copy.m.regular

    fun createCorruptionException(
        forest: Timber.Forest, message: String, args: Array<Any?>, corruptionMessage: String, cause: SerializationException,
    ): CorruptionException {
        // Logs at info level first, then builds the exception with the serialization error as its
        // cause; the exception is returned, not thrown.
        forest.i(message, *args)
        return CorruptionException(corruptionMessage, cause)
    }

    fun createHttpExceptionAfterGroup(key: Int, composer: ComposerImpl, value: Boolean): HttpException {
        // Opens a replace group and closes it at once, so nesting is unchanged on return; the
        // HttpException built with 0 is returned, not thrown.
        composer.startReplaceGroup(key)
        composer.end(value)
        return HttpException(0)
    }

    fun configureMeasurementService(measurement: zzhy): zzls {
        val component = measurement.zzr()
        component.zzt()
        // zzt runs before zzu, and the same component is returned afterward.
        component.zzu()
        return component
    }

    fun createCatalogKey(
        catalog: MutableElementCatalog, level: Int, message: String, type: Class<*>, name: String,
    ) = run {
        // The message is logged at the given level before the key is built from name and type.
        catalog.log(message, level)
        MutableElementCatalog.Key(name, type)
    }

    fun rememberValueInGroup(key: Int, composer: ComposerImpl, value: Boolean): Any? {
        // Ends the current group before opening a new replace group, so one group is still open on
        // return for the caller to close, and the remembered value comes from inside the new
        // group.
        composer.end(value)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    fun resolveByClass(
        factory: ReflectionFactory, type: Class<*>, scope: Scope, qualifier: Qualifier?, parameters: ParametersHolder?,
    ): Any? {
        // Converts the Java class to a KClass and resolves it with the given qualifier and
        // parameters, either of which may be null.
        val kClass = factory.getOrCreateKotlinClass(type)
        return scope.resolve(kClass, parameters, qualifier)
    }

    fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
        // The caller's builder is changed in place and keeps the appended label.
        builder.append(view.exceptionLabel())
        return builder.toString()
    }

    fun concatTableInfos(
        prefix: String, info: TableInfo, separator: String, other: TableInfo,
    ): String = StringBuilder(prefix).append(info).append(separator).append(other).toString()

    fun concatCatalogScope(prefix: String, first: String, second: String, scope: CatalogScope): String =
        StringBuilder(prefix).append(first).append(second).append(scope).toString()

    /**
     * The cast to Any makes append take the builder's string form, giving prefix followed by the
     * builder's text.
     */
    fun concatWithBuilder(prefix: String, builder: StringBuilder): String = StringBuilder(prefix).append(builder as Any).toString()

    fun appendListAndPrefix(suffix: String, builder: StringBuilder, list: ArrayList<*>): String {
        // The list's string form is appended before the suffix, and the passed builder is changed
        // in place.
        builder.append(list)
        builder.append(suffix)
        return builder.toString()
    }

    fun concatKClass(prefix: String, kClass: KClass<*>, suffix: String): String =
        StringBuilder(prefix).append(kClass).append(suffix).toString()

    fun getAllInstances(factory: ReflectionFactory, type: Class<*>, scope: Scope): List<Any> =
        scope.getAll<Any?>(factory.getOrCreateKotlinClass(type)).filterNotNull()

    fun singletonHashMap(type: Class<*>, encoder: AtProtobuf.ProtobufImpl): HashMap<Any?, Any?> {
        val map = HashMap<Any?, Any?>()
        // The map gets a single entry that maps the class to the encoder.
        map[type] = encoder
        return map
    }

    /**
     * This helper and the one below each wrap a content with its scope in a one-element list and
     * differ only in the content's type.
     */
    fun listOfScopedEmitter(scope: CatalogScope, content: ComposableLambdaImpl) =
        listOf(MutableElementCatalog.ScopedEmitter(scope, content))

    fun listOfScopedEmitterFunction(scope: CatalogScope, content: Function4<*, *, *, *, *>) =
        listOf(MutableElementCatalog.ScopedEmitter(scope, content))

    fun mapOfPair(key: String, value: String): Map<String, String> = mapOf(Pair(key, value))

    /**
     * Copies the map before wrapping it, so later changes to the argument do not show through the
     * returned read-only view.
     */
    fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> = Collections.unmodifiableMap(HashMap(map))

    fun stateInFlow(
        factory: ReflectionFactory, type: Class<*>, flow: Flow<Any?>, scope: CIOMultipartDataBase, started: SharingStarted,
    ): StateFlow<Any?> = flow.stateIn(scope, started, factory.getOrCreateKotlinClass(type).createInstance())

    fun <T> registerFactory(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> {
        // Each call creates a new factory, and indexPrimaryType records it in the module under the
        // definition's primary type.
        val factory = FactoryInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }

    fun <T> registerSingle(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
        // Registers the factory the same way as registerFactory, but with a SingleInstanceFactory.
        val factory = SingleInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }

    fun setCompletedTimeAndLogError(timer: Timer, builder: NetworkRequestMetricBuilder, errorBuilder: NetworkRequestMetricBuilder) {
        // Records the timer's elapsed microseconds as completion time on builder, then logs an
        // error through errorBuilder, which need not be the same builder.
        builder.setTimeToResponseCompletedMicros(timer.durationMicros)
        NetworkRequestMetricBuilderUtil.logError(errorBuilder)
    }

    fun appendFourStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        // The four strings are appended in argument order.
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }

    fun bundleContainsKey(bundle: Bundle?, bundleName: String, text: String?, textName: String, key: String): Boolean {
        Intrinsics.checkNotNullParameter(bundle, bundleName)
        Intrinsics.checkNotNullParameter(text, textName)
        // After both checks pass, only key is looked up in the bundle.
        return bundle!!.containsKey(key)
    }
}
