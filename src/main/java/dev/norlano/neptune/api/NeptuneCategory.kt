package dev.norlano.neptune.api

public fun interface NeptuneCategory<T : Any> {

    /**
     * As an extension on the context, a category lambda gets the context as its receiver.
     */
    public fun NeptuneCategoryContext<T>.build()

    public companion object {
        // Invokes the category's build extension with an explicitly given context
        @JvmSynthetic
        internal fun <T : Any> NeptuneCategory<T>.build(context: NeptuneCategoryContext<T>) {
            context.build()
        }
    }

}
