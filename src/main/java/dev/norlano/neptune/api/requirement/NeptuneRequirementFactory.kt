package dev.norlano.neptune.api.requirement

import com.moulberry.lattice.LatticeDynamicFrequency
import dev.norlano.neptune.api.options.NeptuneOption
import kotlin.jvm.optionals.getOrNull
import net.fabricmc.loader.api.FabricLoader
import net.fabricmc.loader.api.Version
import java.util.function.BooleanSupplier

/**
 * Factory functions for creating [NeptuneRequirement]s.
 */
sealed interface NeptuneRequirementFactory {

    fun option(option: NeptuneOption<Boolean>): NeptuneRequirement =
        NeptuneRequirement(
            condition = BooleanSupplier {
                // The binding is read on every evaluation, so later changes to the option are
                // seen.
                option.binding.get()
            }
        )

    fun <T> option(option: NeptuneOption<T>, mapping: (T) -> Boolean): NeptuneRequirement {
        return NeptuneRequirement(
            condition = BooleanSupplier {
                mapping(option.binding.get())
            }
        )
    }

    /**
     * With ONCE, the loaded check counts as stable for the session.
     */
    fun mod(modId: String): NeptuneRequirement =
        NeptuneRequirement(
            frequency = LatticeDynamicFrequency.ONCE,
            condition = BooleanSupplier {
                FabricLoader.getInstance().isModLoaded(modId)
            }
        )


    /**
     * @param min A minimum version.
     * @param max A maximum version.
     *
     * If neither [min] nor [max] are specified, the resulting requirement will
     * pass if [modId] is loaded, regardless of the version.
     */
    fun mod(modId: String, min: String? = null, max: String? = null): NeptuneRequirement {
        // The version is looked up once, when the requirement is built, not on each evaluation; a
        // mod that isn't loaded leaves version null.
        val mod = FabricLoader.getInstance().getModContainer(modId).getOrNull()

        val version = mod?.metadata?.version
        // Malformed bounds throw here at build time, not on evaluation.
        val minBound = min?.let { Version.parse(it) }
        val maxBound = max?.let { Version.parse(it) }

        return NeptuneRequirement(
            frequency = LatticeDynamicFrequency.ONCE,
            BooleanSupplier {
                // Both bounds are inclusive, so min "1.0" and max "2.0" pass for 1.0 and 2.0; an
                // absent mod never passes.
                version != null && (minBound == null || minBound <= version) && (maxBound == null || maxBound >= version)
            }
        )
    }

    fun minecraft(min: String? = null, max: String? = null): NeptuneRequirement {
        // Without either bound this would only test that Minecraft is loaded, which always passes,
        // so it is rejected.
        if(min == null && max == null)
            throw IllegalArgumentException("At least one of either min or max must be provided")

        return mod("minecraft", min, max)
    }

    /**
     * Returns a requirement which never passes.
     *
     * When constructing a [NeptuneRequirementBuilder] without a start requirement, branches which should never pass
     * (such as the `else` branch of an `if-else` with [AbstractRequirementAttachable.hideUnless]) can use this function,
     * thus leading to the entire requirement never passing.
     */
    fun never(): NeptuneRequirement {
        return NeptuneRequirement(
            frequency = LatticeDynamicFrequency.ONCE,
            condition = BooleanSupplier {
                false
            }
        )
    }

    /**
     * The companion lets these factories be called statically, as
     * NeptuneRequirementFactory.mod(...).
     */
    companion object : NeptuneRequirementFactory
}
