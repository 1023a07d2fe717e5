// Stand-in for FML's ModLoadingContext: keeps the mod's configs and extension points for the host.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import host.Host;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    public static ModLoadingContext get() { return new ModLoadingContext(); }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { Host.CONFIGS.put(type, spec); }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) { Host.EXTENSIONS.put(point, extension); }
}
