/*
 * Declares two boolean options on one Forge config spec and keeps plain static copies of them that
 * other code can read cheaply. Both defines run during static initialisation before SPEC is built,
 * so both end up in the spec; the copies start at true and are refreshed from the spec whenever
 * the mod's config event fires.
 */
package org.main.verityaddon;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

// On autorise le bus à écouter ce mod
@Mod.EventBusSubscriber(modid = "verity_better_death", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Shared by both defines; each define adds its key to this builder, so they must run before
     * the build below.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    static final ForgeConfigSpec.BooleanValue ENABLE_PERMANENT_BAN = BUILDER
            .comment("If true, dying from the Verity Demon permanently kill you from the world. If false, it only plays the cinematic and kills you normally.")
            .define("enablePermanentBan", true);

    static final ForgeConfigSpec.BooleanValue ENABLE_WINDOW_GLITCH = BUILDER
            .comment("If true, the physical Minecraft window glitch will be active.")
            .define("WindowGlitch", true);

    /**
     * Built after the defines in field order; moving this line above them would produce a spec
     * without those keys.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    public static boolean enablePermanentBan = true;
    public static boolean enableWindowGlitch = true;

    /**
     * Runs for the mod's config events on the mod bus, copying both spec values into the static
     * fields.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event) {
        enablePermanentBan = ENABLE_PERMANENT_BAN.get();
        enableWindowGlitch = ENABLE_WINDOW_GLITCH.get();
    }
}
