package dev.norlano.neptune.api.annotations

/**
 * Designates API items that are intended to be used internally by Neptune only.
 */
@RequiresOptIn
public annotation class InternalNeptuneApi
