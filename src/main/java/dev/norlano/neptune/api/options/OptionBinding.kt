package dev.norlano.neptune.api.options

import dev.norlano.neptune.impl.bindings.EmptyOptionBinding

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1

/**
 * isDisabled is read when a builder is constructed and again in build, so it should not change
 * between those calls.
 */
public interface OptionBinding<T> {
	public val isDisabled: Boolean

	public fun set(value: T)
	public fun get(): T

	public companion object {
		/**
		 * Creates an OptionBinding which can get and set the backing value.
		 *
		 * @param getter A function to return the backing property's value
		 * @param setter A function to set the backing property's value
		 */
		@JvmName("getterSetter")
		public inline fun <T> getterSetter(crossinline getter: () -> T, crossinline setter: (T) -> Unit, isDisabled: Boolean = false): OptionBinding<T> =
			object : OptionBinding<T> {
				// The getter returns the captured isDisabled parameter, so the value is fixed when
				// the binding is created.
				override val isDisabled: Boolean
					get() = isDisabled
				override fun set(value: T) = setter(value)
				override fun get(): T = getter()
			}

		/**
		 * Creates an OptionBinding that binds to the given [property]
		 *
		 * @see OptionBinding.getterSetter
		 */
		public fun <T> property(property: KMutableProperty0<T>, isDisabled: Boolean = false): OptionBinding<T> =
			getterSetter(property.getter::call, { property.setter.call(it) }, isDisabled)

		/**
		 * Binds to the given [property] in the given [instance]
		 *
		 * @see OptionBinding.getterSetter
		 */
		public fun <T, I> property(property: KMutableProperty1<I, T>, instance: I, isDisabled: Boolean = false): OptionBinding<T> =
			getterSetter({ property.getter.call(instance) }, { property.setter.call(instance, it) }, isDisabled)

		/**
		 * Creates an OptionBinding for a button, or anything that
		 * otherwise does not have a backing value connected to it.
		 */
		public fun noop(): OptionBinding<Unit> = EmptyOptionBinding
	}
}
