// Stand-in for FML's ModConfig: the kind of a config.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON }
}
