package dev.norlano.neptune.api.requirement

/**
 * Identifies a shared option, looked up in each [dev.norlano.neptune.impl.context.NeptuneContext]'s bucket.
 */
class NeptuneSharedOption<T>
