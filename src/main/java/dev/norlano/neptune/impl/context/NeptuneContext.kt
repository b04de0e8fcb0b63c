package dev.norlano.neptune.impl.context

import dev.norlano.neptune.api.PropertyInterface
import dev.norlano.neptune.impl.SharedOptionBucket

/**
 * Shared by every category built from it, so shared options registered by one category are visible
 * to the others.
 */
class NeptuneContext(
    /**
     * The [PropertyInterface] instance used for properties added to this context.
     */
    val properties: PropertyInterface,

    /**
     * The [SharedOptionBucket] instance used for properties added to this context; empty by default.
     */
    val bucket: SharedOptionBucket = SharedOptionBucket(),
)
