/*
 * Resolves objects by reflection when they are requested. The init block indexes the @Provides and
 * @Binds methods of the given modules and their includes by type name and qualifier. instance
 * walks that index recursively, falls back to @Inject constructors, and caches scoped results in
 * scoped. The Android injector and the ViewModel map both route back into instance and
 * injectMembers.
 */
package com.dorrefen.foreoasianapp.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Qualifier
import javax.inject.Scope

/**
 * The app's dependency graph, as the component Dagger would generate from the modules: an instance
 * of a type comes from a module's @Provides or @Binds method, else from the type's @Inject
 * constructor; scoped types (@Singleton and the other @Scope annotations) are made once. The
 * members of the app's activities, fragments and dialogs are injected through [androidInjector],
 * which every Dagger base class of the libraries reaches through the application. ViewModels are
 * provided for every class the ViewModelFactory asks for.
 */
class AppInjector(private val application: Application, modules: List<Class<*>>) : AppComponent {

    private data class Key(val type: String, val qualifier: Annotation?)

    private val bindings = HashMap<Key, Method>()
    private val moduleInstances = HashMap<Class<*>, Any>()
    private val scoped = ConcurrentHashMap<Key, Any>()

    init {
        val seen = HashSet<Class<*>>()
        fun add(module: Class<*>) {
            // The seen set keeps a module that is included several times, or in a cycle, from
            // being scanned again.
            if (!seen.add(module)) return
            module.getAnnotation(Module::class.java)?.includes?.forEach { add(it.java) }
            for (method in module.declaredMethods) {
                if (method.isAnnotationPresent(Provides::class.java) || method.isAnnotationPresent(Binds::class.java)) {
                    // Multibinding contributions are skipped, so a @Provides @IntoSet method never
                    // becomes the binding for its element type.
                    if (method.annotations.any { it.annotationClass.simpleName == "IntoMap" || it.annotationClass.simpleName == "IntoSet" }) continue
                    // Included modules are indexed first, so a module's own method with the same
                    // key replaces theirs; a module later in the list likewise replaces an earlier
                    // one.
                    bindings[Key(name(method.genericReturnType), qualifier(method.annotations))] = method
                }
            }
        }
        modules.forEach { add(it) }
    }

    /** Hands every object the libraries' Dagger bases inject (activities, fragments, dialogs) its members. */
    val androidInjector: DispatchingAndroidInjector<Any> = dispatchingInjector()

    override fun contentRepository(): ContentRepository = get(ContentRepository::class.java)

    fun <T> get(type: Class<T>): T = type.cast(instance(type, null))

    /** Sets the @Inject fields and calls the @Inject methods of the instance, the superclasses' first. */
    fun injectMembers(instance: Any) {
        // The sequence runs from the object's class up to Object; reversing it injects superclass
        // members before subclass ones.
        val classes = generateSequence(instance.javaClass as Class<*>?) { it.superclass }.toList().asReversed()
        for (c in classes) {
            for (field in c.declaredFields) {
                if (!field.isAnnotationPresent(Inject::class.java) || Modifier.isStatic(field.modifiers)) continue
                field.isAccessible = true
                field.set(instance, instance(field.genericType, qualifier(field.annotations)))
            }
            for (method in c.declaredMethods) {
                if (!method.isAnnotationPresent(Inject::class.java) || Modifier.isStatic(method.modifiers)) continue
                method.isAccessible = true
                method.invoke(instance, *arguments(method.genericParameterTypes, method.parameterAnnotations))
            }
        }
    }

    private fun instance(type: Type, qualifier: Annotation?): Any {
        val raw = raw(type)
        // A Provider resolves again on every get, while a Lazy resolves on its first value and
        // then returns that same object.
        if (raw == Provider::class.java || raw == Lazy::class.java) {
            val target = (type as ParameterizedType).actualTypeArguments[0]
            if (raw == Provider::class.java) return Provider { instance(target, qualifier) }
            val once = lazy { instance(target, qualifier) }
            return Lazy { once.value }
        }
        // An unqualified request for Context, Application or the application's own class returns
        // the application; a qualified request goes through the bindings.
        if (qualifier == null && Context::class.java.isAssignableFrom(raw) && raw.isInstance(application)) {
            return application
        }
        if (raw == DispatchingAndroidInjector::class.java) return androidInjector
        // Any Map whose value type is Provider is answered with the ViewModel map, whatever its
        // key type.
        if (raw == Map::class.java && type is ParameterizedType && raw(type.actualTypeArguments[1]) == Provider::class.java) {
            return viewModelProviders()
        }
        val key = Key(name(type), qualifier)
        scoped[key]?.let { return it }
        // The fallback lets a request for List<Foo> match a method that returns plain List.
        val binding = bindings[key] ?: bindings[Key(raw.name, qualifier)]
        val made: Any
        val scope: Boolean
        if (binding != null) {
            made = if (binding.isAnnotationPresent(Binds::class.java)) {
                // A @Binds method is never invoked; its single parameter's type is resolved in its
                // place, using that parameter's own qualifier.
                instance(binding.genericParameterTypes[0], qualifier(binding.parameterAnnotations[0]))
            } else {
                binding.isAccessible = true
                val owner = if (Modifier.isStatic(binding.modifiers)) null else module(binding.declaringClass)
                binding.invoke(owner, *arguments(binding.genericParameterTypes, binding.parameterAnnotations))
            }
            scope = binding.annotations.any { isScope(it) }
        } else {
            val constructor = raw.declaredConstructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
                ?: throw IllegalStateException("no binding and no @Inject constructor for $type")
            made = construct(constructor)
            // For constructor-made types the scope is read from the class; for bindings it is read
            // from the method.
            scope = raw.annotations.any { isScope(it) }
        }
        // If two threads build the same @Singleton at once, putIfAbsent keeps whichever object
        // landed first and both callers get that one. Unscoped objects are never cached.
        return if (scope) scoped.putIfAbsent(key, made) ?: made else made
    }

    private fun construct(constructor: Constructor<*>): Any {
        constructor.isAccessible = true
        val made = constructor.newInstance(*arguments(constructor.genericParameterTypes, constructor.parameterAnnotations))
        // Constructor-made objects also get their @Inject fields and methods once the constructor
        // has run.
        injectMembers(made)
        return made
    }

    private fun arguments(types: Array<Type>, annotations: Array<Array<Annotation>>): Array<Any> =
        Array(types.size) { instance(types[it], qualifier(annotations[it])) }

    private fun module(type: Class<*>): Any = moduleInstances.getOrPut(type) {
        // Kotlin object modules expose their single instance through the static INSTANCE field;
        // other modules need a no-argument constructor.
        type.declaredFields.firstOrNull { it.name == "INSTANCE" }?.get(null)
            ?: type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    }

    /** The map the ViewModelFactory reads: a provider for any ViewModel class that has an @Inject constructor. */
    private fun viewModelProviders(): Map<Class<out ViewModel>, Provider<ViewModel>> =
        object : AbstractMap<Class<out ViewModel>, Provider<ViewModel>>() {
            // entries is empty, so size and iteration report nothing; only containsKey and get
            // answer, and get returns a new Provider on each call.
            override val entries: Set<Map.Entry<Class<out ViewModel>, Provider<ViewModel>>> = emptySet()
            override fun containsKey(key: Class<out ViewModel>) = key.declaredConstructors.any { it.isAnnotationPresent(Inject::class.java) }
            override fun get(key: Class<out ViewModel>): Provider<ViewModel>? =
                if (containsKey(key)) Provider { instance(key, null) as ViewModel } else null
        }

    @Suppress("UNCHECKED_CAST")
    private fun dispatchingInjector(): DispatchingAndroidInjector<Any> {
        val factories = object : AbstractMap<String, Provider<AndroidInjector.Factory<*>>>() {
            // No entries are listed here either, and every string key yields a factory whose
            // injector just calls injectMembers.
            override val entries: Set<Map.Entry<String, Provider<AndroidInjector.Factory<*>>>> = emptySet()
            override fun get(key: String): Provider<AndroidInjector.Factory<*>> = Provider {
                AndroidInjector.Factory<Any> { AndroidInjector<Any> { instance -> injectMembers(instance) } }
            }
        }
        val constructor = DispatchingAndroidInjector::class.java.getDeclaredConstructor(Map::class.java, Map::class.java)
        constructor.isAccessible = true
        // The constructor is reached by reflection; the class-keyed map passed first is empty,
        // which leaves the string-keyed factories to supply injectors.
        return constructor.newInstance(emptyMap<Class<*>, Any>(), factories) as DispatchingAndroidInjector<Any>
    }

    private fun qualifier(annotations: Array<Annotation>): Annotation? =
        annotations.firstOrNull { it.annotationClass.java.isAnnotationPresent(Qualifier::class.java) }

    private fun isScope(annotation: Annotation) = annotation.annotationClass.java.isAnnotationPresent(Scope::class.java)

    /**
     * Wildcards resolve to their upper bound, and type variables and generic arrays fall back to
     * Object.
     */
    private fun raw(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        is WildcardType -> raw(type.upperBounds[0])
        else -> Any::class.java
    }

    /**
     * Example: Map<String, Provider<Foo>> is named
     * java.util.Map<java.lang.String,javax.inject.Provider<Foo>>, and List<? extends Foo> gets the
     * same name as List<Foo>.
     */
    private fun name(type: Type): String = when (type) {
        is Class<*> -> type.name
        is ParameterizedType -> raw(type).name + type.actualTypeArguments.joinToString(",", "<", ">") { name(it) }
        is WildcardType -> name(type.upperBounds[0])
        else -> type.typeName
    }
}
