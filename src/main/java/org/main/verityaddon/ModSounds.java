/*
 * Registers three sound events under the "verity_better_death" namespace through one deferred
 * register. Each entry's registry name equals the path of the ResourceLocation its supplier
 * builds, so both refer to the same id. Suppliers run only when Forge fires registration, which
 * requires SOUND_EVENTS to be attached to the mod event bus; calling get() on a holder before that
 * fails.
 */
package org.main.verityaddon;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "verity_better_death");

    public static final RegistryObject<SoundEvent> HORROR_DEATH = SOUND_EVENTS.register("horror_death",
            () -> SoundEvent.m_262824_(new ResourceLocation("verity_better_death", "horror_death")));

    public static final RegistryObject<SoundEvent> GLITCH_SOUND = SOUND_EVENTS.register("glitchsound",
            () -> SoundEvent.m_262824_(new ResourceLocation("verity_better_death", "glitchsound")));

    public static final RegistryObject<SoundEvent> GLITCH_SOUND_2 = SOUND_EVENTS.register("glitchsound2",
            () -> SoundEvent.m_262824_(new ResourceLocation("verity_better_death", "glitchsound2")));
}
